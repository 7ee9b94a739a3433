/*
 * Shows a list of books as rows and chooses each row's action label from the book and from whether
 * a stop callback was given. setItems replaces the whole list and redraws it. onBindViewHolder
 * sets the name and icon, then the action, then the tap that opens the detail page. The built-in
 * book is matched by its code and gets a local name and icon in place of server data.
 */
package app.dorneren.async

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.renretro.beautify.collection.pets.R
import com.renretro.dorneren.page.main.book.detail.BookDetailActivity

/**
 * A list of books, one row each (cover, name, state). A tap opens the book's detail page. With
 * onStop set, books in use other than the built-in one get a button that puts them away.
 */
class BookListAdapter(private val onStop: ((BookInfo) -> Unit)? = null) :
    RecyclerView.Adapter<BookListAdapter.BookViewHolder>() {

    var items: List<BookInfo> = emptyList()
        private set

    /**
     * A null list is shown as empty.
     */
    fun setItems(list: List<BookInfo>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder =
        BookViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_book_manager, parent, false))

    override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
        val book = items[position]
        val context = holder.itemView.context
        val isDefault = book.id == BookInfo.DEFAULT_BOOK_ID
        holder.name.text = if (isDefault) context.getString(R.string.default_book) else book.name
        if (isDefault) {
            holder.icon.setImageResource(R.mipmap.ic_launcher)
        } else {
            Glide.with(holder.icon).load(book.icon).into(holder.icon)
        }
        // The stop button takes precedence over the using label, so with onStop set only the
        // built-in book reads "using".
        val stop = onStop
        when {
            stop != null && !isDefault -> {
                holder.action.setText(R.string.stop_using_book)
                holder.action.setOnClickListener { stop(book) }
            }
            // The built-in book counts as in use even when its using field is not 1.
            book.using == 1 || isDefault -> {
                holder.action.setText(R.string.using)
                holder.action.setOnClickListener(null)
            }
            else -> {
                // Clearing the label and the listener matters because holders are reused: a row
                // that last showed a stop button would otherwise keep it.
                holder.action.text = ""
                holder.action.setOnClickListener(null)
            }
        }
        // The built-in book's detail page binds straight from the intent, so it gets its name here.
        val shown = if (isDefault) book.copy(name = context.getString(R.string.default_book)) else book
        // A context that is not an Activity leaves the tap without effect.
        holder.itemView.setOnClickListener {
            (context as? Activity)?.let { BookDetailActivity.launch(it, shown) }
        }
    }

    class BookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws at creation if the row layout lacks an id, so a layout mismatch
         * fails at once, not at bind.
         */
        val icon: ImageView = ViewCompat.requireViewById(itemView, R.id.book_icon)
        val name: TextView = ViewCompat.requireViewById(itemView, R.id.book_name)
        val action: TextView = ViewCompat.requireViewById(itemView, R.id.book_action)
    }
}
