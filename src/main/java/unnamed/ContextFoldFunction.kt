/*
 * Implements one two-argument function whose behaviour is picked by kind, each branch acting as a
 * fold step or a factory. Kinds 0 to 5, 10 and the default branch fold over coroutine context
 * elements: they build a string, merge contexts, check for or copy copyable thread elements,
 * count, or find thread elements. Kinds 8 and 9 build a serializer for a class from its type
 * arguments. The accumulator and element are cast inside each branch, so passing the wrong types
 * for a kind throws ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.CombinedContext

// 按 kind 分派的双参 lambda：协程上下文的 fold 合并与参数化序列化器的构建。
class ContextFoldFunction(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(accumulator: Any?, element: Any?): Any? {
        return when (kind) {
            0 -> {
                val acc = accumulator as String
                val current = element as CoroutineContext.Element
                // Joins element strings with a comma: starting from an empty string and folding
                // Job and then Name gives "Job" and then "Job, Name".
                if (acc.isEmpty()) current.toString() else "$acc, $current"
            }
            1 -> accumulator
            2 -> {
                val acc = accumulator as CoroutineContext
                val current = element as CoroutineContext.Element
                var result: CoroutineContext = current
                // Removing the element's key first means a later element replaces an earlier one
                // with the same key; if nothing else remains, the element alone is the result.
                val left = acc.minusKey(current.key)
                if (left != EmptyCoroutineContext) {
                    val interceptor = left[ContinuationInterceptor] as ContinuationInterceptor?
                    // 拦截器始终放在合并结果的最外层
                    result = if (interceptor == null) {
                        CombinedContext(left, current)
                    } else {
                        val planned = left.minusKey(ContinuationInterceptor)
                        if (planned == EmptyCoroutineContext) {
                            CombinedContext(current, interceptor)
                        } else {
                            // Example: left holding Job and a dispatcher, plus the element Name,
                            // gives ((Job, Name), dispatcher).
                            CombinedContext(CombinedContext(planned, current), interceptor)
                        }
                    }
                }
                result
            }
            // Becomes true once any folded element is copyable and stays true after that.
            3 -> (accumulator as Boolean) || element is CopyableThreadContextElement<*>
            4 -> {
                val acc = accumulator as CoroutineContext
                if (element is CopyableThreadContextElement<*>) {
                    // Copyable elements are added as their copyForChild result, and all others are
                    // added unchanged.
                    acc + element.copyForChild()
                } else {
                    acc + (element as CoroutineContext.Element)
                }
            }
            5 -> accumulator == element
            6 -> Unit
            // Counts the folded elements: starting at 0 over three elements gives 3.
            7 -> (accumulator as Int) + 1
            8 -> {
                val kClass = accumulator as KClass<Any>
                val typeArguments = element as List<KType>
                val module = EmptySerializersModule()
                // The !! throws if the module returns null for these type arguments.
                val serializers = module.serializersForParameters(typeArguments, true)!!
                kClass.parametrizedSerializerOrNull(serializers) { typeArguments[0].classifier }
            }
            9 -> {
                val kClass = accumulator as KClass<Any>
                val typeArguments = element as List<KType>
                val module = EmptySerializersModule()
                val serializers = module.serializersForParameters(typeArguments, true)!!
                val contextual = kClass.parametrizedSerializerOrNull(serializers) { typeArguments[0].classifier }
                // Works like kind 8 but wraps the result as nullable, or gives null when no
                // serializer is found.
                contextual?.nullable
            }
            10 -> {
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1. An accumulator of 0 yields the element
                    // itself, and any other count n yields n + 1.
                    val updated = accumulator as? Int ?: 1
                    when (updated) {
                        0 -> element
                        else -> updated + 1
                    }
                } else {
                    accumulator
                }
            }
            else -> {
                (accumulator as ThreadContextElement<*>?)
                    ?: if (element is ThreadContextElement<*>) element else null
            }
        }
    }
}
