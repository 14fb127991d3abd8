package com.melsatra.sdk.logging.impl
