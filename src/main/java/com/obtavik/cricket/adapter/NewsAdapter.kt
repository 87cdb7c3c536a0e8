/*
 * Supplies a RecyclerView with one row per string in the list, inflating each from raw_news into a
 * ViewHolderNews.
 */
package com.obtavik.cricket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obtavik.cricket.R

import java.util.ArrayList

class NewsAdapter(private val items : ArrayList<String>, private val context: Context) : RecyclerView.Adapter<ViewHolderNews>() {

    /**
     * Returns the adapter's own list rather than a copy, so edits to it change the item count.
     */
    fun getItems(): ArrayList<String> {
        return items
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderNews {
        val view = LayoutInflater.from(context).inflate(R.layout.raw_news, parent, false)
        return ViewHolderNews(view)
    }

    override fun onBindViewHolder(holder: ViewHolderNews, position: Int) {

    }
}
