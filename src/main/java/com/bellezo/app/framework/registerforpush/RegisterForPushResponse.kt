package com.bellezo.app.framework.registerforpush

import com.bellezo.app.framework.BaseModelClass

/**
 * Reply to a device token upload; success tells whether the server stored the token.
 */
class RegisterForPushResponse : BaseModelClass()
