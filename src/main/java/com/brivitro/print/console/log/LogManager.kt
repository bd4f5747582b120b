/*
 * LogManager fans each ILog call out to every strategy registered under an alias, kept in two
 * maps: logStrategy and mainLogStrategy. Registration, lookup and removal reject blank aliases and
 * return the manager so calls can be chained. w launches a coroutine per strategy, using scope for
 * logStrategy and mainScope for mainLogStrategy, while u and r launch every strategy from both
 * maps in scope.
 */
package com.brivitro.print.console.log

import com.brivitro.print.core.CloseableCoroutineScope
import com.brivitro.print.core.IoScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class LogManager : ILog {

    /**
     * Runs every logStrategy call, and the u and r calls of mainLogStrategy as well.
     */
    private val scope : CloseableCoroutineScope = IoScope()
    /**
     * Used only by w, for the strategies in mainLogStrategy.
     */
    private val mainScope : CoroutineScope = MainScope()

    /**
     * Keyed by alias, so adding an existing alias replaces its earlier strategy.
     */
    private val logStrategy = mutableMapOf<String,ILog>()
    private val mainLogStrategy = mutableMapOf<String, ILog>()

    fun add(alias : String, log : ILog) : LogManager {
        // Empty or whitespace-only aliases are refused; add, addMain, remove, removeMain, get and
        // getMain all share this check.
        if(alias.isBlank())throw IllegalArgumentException("alias not blank")
        logStrategy[alias] = log
        return this
    }

    fun addMain(alias: String,log: ILog) : LogManager {
        if(alias.isBlank())throw IllegalArgumentException("alias not blank")
        mainLogStrategy[alias] = log
        return this
    }

    fun remove(alias : String) : LogManager {
        if (alias.isBlank()) throw IllegalArgumentException("alias not blank")
        logStrategy.remove(alias)
        return this
    }

    fun removeMain(alias : String) : LogManager {
        if (alias.isBlank()) throw IllegalArgumentException("alias not blank")
        mainLogStrategy.remove(alias)
        return this
    }

    fun get(alias : String) : ILog? {
        if (alias.isBlank()) throw IllegalArgumentException("alias not blank")
        return logStrategy[alias]
    }

    fun getMain(alias: String) : ILog? {
        if (alias.isBlank()) throw IllegalArgumentException("alias not blank")
        return mainLogStrategy[alias]
    }

    /**
     * Throws NullPointerException when no strategy is registered under the alias.
     */
    fun getNotNull(alias: String) : ILog = get(alias)!!

    fun getMainNotNull(alias: String) : ILog = getMain(alias)!!


    fun clear() : LogManager {
        logStrategy.clear()
        return this
    }

    fun clearMain() : LogManager {
        mainLogStrategy.clear()
        return this
    }

    /**
     * Empties both maps, so later calls reach no strategy until new ones are added.
     */
    fun clearAll() : LogManager {
        clear()
        clearMain()
        return this
    }

    /**
     * Each strategy gets its own coroutine and receives the same content object.
     */
    override fun w(content: Any) {
        if (logStrategy.isNotEmpty()) {
            logStrategy.values.forEach { log ->
                scope.launch {
                    log.w(content)
                }
            }
        }
        if (mainLogStrategy.isNotEmpty()) {
            mainLogStrategy.values.forEach { log ->
                mainScope.launch {
                    log.w(content)
                }
            }
        }
    }

    /**
     * Strategies from both maps are launched in scope, so block may run on whatever thread that
     * scope uses.
     */
    override fun u(dates: Array<Long>, block: (Any) -> Unit) {
        if (logStrategy.isNotEmpty()) {
            logStrategy.values.forEach { log ->
                scope.launch {
                    log.u(dates, block)
                }
            }
        }
        if (mainLogStrategy.isNotEmpty()) {
            mainLogStrategy.values.forEach { log ->
                scope.launch {
                    log.u(dates, block)
                }
            }
        }
    }

    /**
     * Dispatches exactly like u, passing dates and block through unchanged.
     */
    override fun r(dates: Array<Long>, block: (Any) -> Unit) {
        if (logStrategy.isNotEmpty()) {
            logStrategy.values.forEach { log ->
                scope.launch {
                    log.r(dates, block)
                }
            }
        }
        if (mainLogStrategy.isNotEmpty()) {
            mainLogStrategy.values.forEach { log ->
                scope.launch {
                    log.r(dates, block)
                }
            }
        }
    }
}
