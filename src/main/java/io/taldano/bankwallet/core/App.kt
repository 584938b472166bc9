package io.taldano.bankwallet.core

import android.app.Application

class App : Application()
