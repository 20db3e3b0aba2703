// Stands in for mobile-ffmpeg's FFmpeg: runs the ffmpeg program (Debian's, on the PATH) with the same
// arguments. Its -progress output becomes Statistics, its log lines LogMessages; cancel kills the run,
// which then returns RETURN_CODE_CANCEL. executeAsync calls back on the main thread.
package com.arthenica.mobileffmpeg

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

object FFmpeg {
    private val ids = AtomicLong(3000)
    private val running = ConcurrentHashMap<Long, Process>()
    private val cancelled = ConcurrentHashMap.newKeySet<Long>()

    fun execute(arguments: Array<String>): Int = run(arguments)

    fun execute(command: String): Int = execute(parseArguments(command))

    fun executeAsync(arguments: Array<String>, callback: ExecuteCallback): Long {
        val id = ids.incrementAndGet()
        thread(isDaemon = true) {
            val rc = run(arguments, id)
            Handler(Looper.getMainLooper()).post { callback.apply(id, rc) }
        }
        return id
    }

    fun executeAsync(command: String, callback: ExecuteCallback): Long =
        executeAsync(parseArguments(command), callback)

    fun cancel() = running.keys.forEach { cancel(it) }

    fun cancel(executionId: Long) {
        cancelled += executionId
        running[executionId]?.toHandle()?.destroy() // SIGTERM; the output streams stay open
    }

    /** Splits a command at spaces; text in double or single quotes stays one argument. */
    fun parseArguments(command: String): Array<String> {
        val args = ArrayList<String>()
        val current = StringBuilder()
        var quote: Char? = null
        for (c in command) {
            when {
                quote != null && c == quote -> quote = null
                quote == null && (c == '"' || c == '\'') -> quote = c
                quote == null && c == ' ' -> if (current.isNotEmpty()) {
                    args += current.toString()
                    current.clear()
                }
                else -> current.append(c)
            }
        }
        if (current.isNotEmpty()) args += current.toString()
        return args.toTypedArray()
    }

    internal fun run(
        arguments: Array<String>,
        id: Long = ids.incrementAndGet(),
        onStatistics: (Statistics) -> Unit = { Config.statisticsCallback?.apply(it) }
    ): Int {
        // Puts -nostdin, -progress pipe:1 and -nostats ahead of the caller's arguments, which the
        // library does not add; stdout then carries key=value progress blocks.
        val process = ProcessBuilder(listOf("ffmpeg", "-nostdin", "-progress", "pipe:1", "-nostats") + arguments).start()
        running[id] = process
        if (id in cancelled) process.toHandle().destroy()
        val output = StringBuffer()
        val log = thread(isDaemon = true) {
            process.errorStream.bufferedReader().forEachLine { line ->
                output.append(line).append('\n')
                Config.logCallback?.apply(LogMessage(id, line))
            }
        }
        val values = HashMap<String, String>()
        process.inputStream.bufferedReader().forEachLine { line ->
            val key = line.substringBefore('=')
            values[key] = line.substringAfter('=').trim()
            if (key == "progress") {
                val statistics = Statistics(id, values)
                Config.lastStatistics = statistics
                onStatistics(statistics)
            }
        }
        val rc = process.waitFor()
        log.join()
        running.remove(id)
        val result = if (cancelled.remove(id)) Config.RETURN_CODE_CANCEL else rc
        Config.lastOutput = output.toString()
        Config.lastReturnCode = result
        return result
    }
}
