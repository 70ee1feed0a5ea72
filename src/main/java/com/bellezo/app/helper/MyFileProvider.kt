/*
 * Empty subclass; all behavior comes from the androidx FileProvider.
 */
package com.bellezo.app.helper

import androidx.core.content.FileProvider

internal class MyFileProvider : FileProvider()
