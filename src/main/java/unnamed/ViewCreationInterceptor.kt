/*
 * Creates a view through the request's inflater and wraps the view, its class name, the context
 * and the attributes in an InflateResult.
 */
package unnamed

class ViewCreationInterceptor : ViewInterceptor {
    @Override
    override fun intercept(chain: InterceptorChain): InflateResult {
        val request = (chain as ChainImpl).getRequest()
        val attrs = request.attrs
        // The attributes must be present; if they are null, an IllegalStateException is thrown
        // before inflation.
        checkNotNull(attrs)
        val inflater = request.inflater
        val parent = request.viewParent
        val name = request.name
        val context = request.context
        val onCreateView = inflater.onCreateView(parent, name, context, attrs)
        // If the inflater returns null, the requested name is used as the class name.
        return InflateResult(onCreateView, onCreateView?.javaClass?.name ?: name, context, attrs)
    }
}
