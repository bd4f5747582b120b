@file:JvmName("CloseableCoroutineScopeKt")

package com.brivitro.print.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * CPU 密集型任务
 */
fun CpuScope() = CloseableCoroutineScope(SupervisorJob() + Dispatchers.Default)

/**
 * IO 密集型任务
 */
fun IoScope() = CloseableCoroutineScope(SupervisorJob() + Dispatchers.IO)
