package com.bellezo.app.fragments.insights

// Combines the two flags into a pair.
private object SelectionFlagsPairer : Function2<Boolean, Boolean, Pair<Boolean, Boolean>> {

    /**
     * Pairs the two flags in the order they are given.
     */
    override fun invoke(value1: Boolean, value2: Boolean): Pair<Boolean, Boolean> {
        return Pair(value1, value2)
    }

}
