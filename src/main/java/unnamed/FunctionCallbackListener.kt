package unnamed

import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.functions.Consumer

// The selector tells apart the call sites sharing this class; every callback forwards to the function
class FunctionCallbackListener(val function: (Any?) -> Any?, val selector: Int) : MapFunction,
    Consumer<Any?>, OnSuccessListener<Any?> {
    /**
     * apply returns the function's result, while onSuccess and accept below discard it.
     */
    override fun apply(o: Any): Any {
        return function.invoke(o)!!
    }

    override fun onSuccess(result: Any?) {
        function.invoke(result)
    }

    override fun accept(t: Any?) {
        function.invoke(t)
    }
}
