package com.renretro.dorneren.page.main.book.detail

import app.dorneren.async.BookInfo

/**
 * Loading of the book shown by BookDetailActivity; Success carries the book as the server has
 * it now.
 */
sealed class BookDetailState {
    object Idle : BookDetailState()
    object Loading : BookDetailState()
    class Success(val bookDetail: BookInfo) : BookDetailState()
    object Failure : BookDetailState()
}

/**
 * Putting a book in use (/book/active). Idle makes the screen redraw its action button.
 */
sealed class UseState {
    object Idle : UseState()
    object Loading : UseState()
    object Success : UseState()
    object Failure : UseState()
}

/**
 * Buying or getting a book (/item/purchase). Upgrade: the book has a price type this version
 * doesn't know; Failure carries the message to show.
 */
sealed class BuyState {
    object Idle : BuyState()
    object Loading : BuyState()
    object Success : BuyState()
    object Upgrade : BuyState()
    class Failure(val msg: String) : BuyState()
}

/**
 * A use that completes a purchase: Pending while the payment is still under way, Success once
 * the book is in use.
 */
sealed class PendingState {
    object Idle : PendingState()
    object Pending : PendingState()
    object Success : PendingState()
}
