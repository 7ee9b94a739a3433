package com.renretro.net.api.bean

/**
 * The user's coin balance as the pets-detail page reads it.
 */
class BalanceBean(val data: Data?) {
    class Data(val balance: Int)
}
