package com.melsatra.mynetvue4.di.base

/**
 * Base of the screens that show one history event (video, ring call). They get the same user,
 * media and history modules as the history list.
 */
abstract class BaseHistoryDetailActivity : BaseHistoryActivity()
