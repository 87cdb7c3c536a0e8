/*
 * Adapter for a list of commentary strings that inflates the raw_commentary layout for each row.
 * Its row count follows the size of items.
 */
package com.obtavik.cricket.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obtavik.cricket.R

import java.util.ArrayList

class CommenratyAdapter(val items: ArrayList<String>, private val context: Context)  :
    RecyclerView.Adapter<ViewHolderNews>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderNews {
        // Each row is inflated from raw_commentary without being attached to the parent, as
        // RecyclerView requires.
        val v = LayoutInflater.from(context).inflate(R.layout.raw_commentary, parent, false)
        return ViewHolderNews(v)
    }

    override fun onBindViewHolder(holder: ViewHolderNews, position: Int) {


    }
}
