package wang.tidy.wifi.toolx.libs

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import kotlin.coroutines.CoroutineContext

/**
 * Base of the repositories: runs a load on the given context and hands its Result out as
 * LiveData. A load that throws gives a failed Result.
 */
open class BaseRepository {
    /**
     * Emits exactly one Result per run of the block.
     */
    fun <T> liveResult(context: CoroutineContext, block: suspend () -> Result<T>): LiveData<Result<T>> =
        liveData(context) {
            emit(
                try {
                    block()
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
}
