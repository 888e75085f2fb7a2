package wang.tidy.wifi.toolx.libs

interface ContextChain {
    fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R
    operator fun get(key: ElementKey): ContextElement?
    fun minusKey(key: ElementKey): ContextChain
    operator fun plus(context: ContextChain): ContextChain = ContextOps.combineContexts(this, context)

    interface ContextElement : ContextChain {
        val key: ElementKey

        override operator fun get(key: ElementKey): ContextElement? = if (this.key == key) this else null

        override fun <R> fold(initial: R, operation: (R, ContextElement) -> R): R = operation(initial, this)

        override fun minusKey(key: ElementKey): ContextChain = if (this.key == key) EmptyContext.INSTANCE else this
    }

    interface ElementKey
    object ContextOps {
        fun combineContexts(base: ContextChain, context: ContextChain): ContextChain {
            // Adding the empty context is a no-op, so the base chain is returned unchanged.
            return if (context === EmptyContext.INSTANCE) {
                base
            } else {
                // Folds the added context element by element onto the base; later elements replace
                // earlier ones with the same key.
                context.fold(base, ContextCombiner)
            }
        }

        // Adds each element to the accumulated chain, keeping the interceptor element at the end.
        private object ContextCombiner: Function2<ContextChain, ContextElement, ContextChain> {
            override fun invoke(accumulated: ContextChain, element: ContextElement): ContextChain {
                // Removing the same key first means a duplicate key never appears twice; the new
                // element takes its place.
                val remaining = accumulated.minusKey(element.key)
                return if (remaining === EmptyContext.INSTANCE) {
                    element
                } else {
                    // When an interceptor is present it is pulled out and re-appended last, so it
                    // is always the outermost element and found first.
                    val interceptor = remaining[Interceptor.Key] as Interceptor?
                    if (interceptor == null) {
                        CombinedContext(remaining, element)
                    } else {
                        val interceptedKey = remaining.minusKey(Interceptor.Key)
                        // If the interceptor was the only other element, the result is just the
                        // new element followed by it.
                        if (interceptedKey === EmptyContext.INSTANCE) {
                            CombinedContext(element, interceptor)
                        } else {
                            CombinedContext(CombinedContext(interceptedKey, element), interceptor)
                        }
                    }
                }
            }
        }
    }
}
