/*
 * Builds a two-tab screen: a ViewPager2 whose pages are plain RecyclerViews, each showing one
 * BookListAdapter, with tab labels taken from the pager adapter's titles by position. The view
 * model's myBookList and books LiveData feed the two adapters, and onResume asks it to reload
 * both. Only the in-use adapter gets a callback, which hands a book to viewModel.stopUsing.
 */
package com.renretro.dorneren.page.main.book.manager

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.dorneren.async.BookInfo
import app.dorneren.async.BookListAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renretro.beautify.collection.pets.R

/**
 * "My books": two pages, the books the user has and the books in use. A book in use can be put
 * away here; a tap on any book opens its detail page. The "from" extra names the entry.
 */
class BookManagerActivity : AppCompatActivity() {

    val viewModel: BookManagerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            // The content draws under the status bar; space_statusbar takes its height.
            decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // LIGHT_STATUS_BAR, which turns the status-bar icons dark, exists only from API
                // 23, so older versions get just the layout flags.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            } else {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
            statusBarColor = Color.TRANSPARENT
        }
        setContentView(R.layout.activity_book_manager)

        // getIdentifier returns 0 when the platform has no such dimen; the spacer then gets height
        // 0 and the title bar overlaps the status bar.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        val space = ActivityCompat.requireViewById<Space>(this, R.id.space_statusbar)
        // Assigning layoutParams back, even the same object, makes the view request a new layout
        // with the new height.
        space.layoutParams = space.layoutParams.apply {
            height = if (resourceId != 0) resources.getDimensionPixelSize(resourceId) else 0
        }
        ActivityCompat.requireViewById<ImageView>(this, R.id.title_bar_back).setOnClickListener { finish() }
        ActivityCompat.requireViewById<TextView>(this, R.id.title_bar_title).setText(R.string.my_books)

        val myBooks = BookListAdapter()
        val usingBooks = BookListAdapter { viewModel.stopUsing(it) }
        // titles and pages are matched by index: position 0 is the owned list, position 1 the
        // in-use list; the pager counts pages, so titles must be at least as long.
        val adapter = BookPagerAdapter(
            listOf(getString(R.string.my_books), getString(R.string.books_in_use)),
            listOf(myBooks, usingBooks)
        )
        val pager = ActivityCompat.requireViewById<ViewPager2>(this, R.id.pager)
        pager.adapter = adapter
        TabLayoutMediator(ActivityCompat.requireViewById<TabLayout>(this, R.id.tabs), pager) { tab, position ->
            tab.text = adapter.titles[position]
        }.attach()

        viewModel.myBookList.observe(this) { myBooks.setItems(it) }
        viewModel.books.observe(this) { usingBooks.setItems(it) }
    }

    /**
     * Reloaded on every return, so a book bought or put in use on its detail page shows.
     */
    override fun onResume() {
        super.onResume()
        // onResume also follows onCreate, so the first load of both lists happens here; the two
        // requests run as separate coroutines.
        viewModel.loadMyBooks()
        viewModel.loadUsingBooks()
    }

    /**
     * One page per title, each a vertical list of books.
     */
    class BookPagerAdapter(
        @JvmField val titles: List<String>,
        private val pages: List<BookListAdapter>
    ) : RecyclerView.Adapter<BookPagerAdapter.PageHolder>() {

        override fun getItemCount(): Int = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
            // ViewPager2 requires each page to fill it, so the list is made MATCH_PARENT in both
            // directions.
            val list = RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(parent.context)
            }
            return PageHolder(list)
        }

        override fun onBindViewHolder(holder: PageHolder, position: Int) {
            // Binding only swaps the adapter, so each list keeps its items in its own
            // BookListAdapter and a recycled holder shows whichever list its new position owns.
            holder.list.adapter = pages[position]
        }

        class PageHolder(val list: RecyclerView) : RecyclerView.ViewHolder(list)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
