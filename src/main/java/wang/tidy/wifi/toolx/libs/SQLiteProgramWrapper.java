package wang.tidy.wifi.toolx.libs;

import androidx.sqlite.db.SupportSQLiteProgram;
import android.database.sqlite.SQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards each bind and close to the wrapped SQLiteProgram. Bind indices are 1-based, as in
 * SQLite.
 */
public class SQLiteProgramWrapper implements SupportSQLiteProgram {
  public final SQLiteProgram delegate;

  public SQLiteProgramWrapper(SQLiteProgram delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    this.delegate = delegate;
  }

  @Override
  public void close() {
    this.delegate.close();
  }

  @Override
  public void bindString(int i, String value) {
    // Null strings and null blobs are rejected here. A SQL NULL must go through bindNull instead.
    Intrinsics.checkNotNullParameter(value, "value");
    this.delegate.bindString(i, value);
  }

  @Override
  public void bindDouble(int i, double d) {
    this.delegate.bindDouble(i, d);
  }

  @Override
  public void bindLong(int i, long j) {
    this.delegate.bindLong(i, j);
  }

  @Override
  public void bindBlob(int i, byte[] bytes) {
    Intrinsics.checkNotNullParameter(bytes, "value");
    this.delegate.bindBlob(i, bytes);
  }

  @Override
  public void bindNull(int i) {
    this.delegate.bindNull(i);
  }

  @Override
  public void clearBindings() {
    this.delegate.clearBindings();
  }
}
