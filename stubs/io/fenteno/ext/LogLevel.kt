// Stand-in for the paywall SDK's log level (io.fenteno.ext.LogLevel).
package io.fenteno.ext

enum class LogLevel { DEBUG, INFO, WARN, ERROR }
