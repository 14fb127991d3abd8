package com.melsatra.mynetvue4.di.base

/**
 * Base of the event detail screens (video and doorbell ring details): history screens that show
 * one event of one device.
 */
abstract class BaseHistoryDetailActivity : BaseHistoryActivity()
