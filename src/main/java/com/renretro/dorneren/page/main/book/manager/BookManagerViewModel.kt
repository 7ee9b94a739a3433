package com.renretro.dorneren.page.main.book.manager

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dorneren.async.BookContentManager
import app.dorneren.async.BookInfo
import app.dorneren.async.ResetUseBookTask
import app.dorneren.async.fetchMyBookList
import app.dorneren.async.fetchMyUsingBookList
import app.reward.BookManagerErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * The user's books: myBookList holds the books they have, books the ones in use, with the
 * built-in book first.
 */
class BookManagerViewModel(private val savedStateHandle: SavedStateHandle) : ViewModel() {
    val myBookList = MutableLiveData<List<BookInfo>>(emptyList())
    val books = MutableLiveData<List<BookInfo>>(listOf(BookInfo.getEmptyBook()))

    /**
     * A failed request empties the user's book list and shows the network error.
     */
    private val errorHandler = BookManagerErrorHandler(CoroutineExceptionHandler.Key, this)

    /**
     * A null list empties target.
     */
    fun updateBooks(list: List<BookInfo>?, target: MutableLiveData<List<BookInfo>>) {
        target.value = list ?: emptyList()
    }

    fun loadMyBooks() {
        viewModelScope.launch(errorHandler) { fetchMyBookList() }
    }

    /**
     * Asks the server for the books in use; fetchMyUsingBookList saves them for the pet, and the
     * list is read back from there.
     */
    fun loadUsingBooks() {
        viewModelScope.launch(errorHandler) {
            fetchMyUsingBookList()
            updateBooks(listOf(BookInfo.getEmptyBook()) + BookContentManager.getUsingBookList(), books)
        }
    }

    fun stopUsing(book: BookInfo) {
        viewModelScope.launch(errorHandler) {
            ResetUseBookTask(book, books.value ?: emptyList(), this@BookManagerViewModel).resetUseBook()
        }
    }
}
