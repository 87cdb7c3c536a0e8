/*
 * Wraps a raw_news row for NewsAdapter, keeping no child references.
 */
package com.obtavik.cricket.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewHolderNews(view: View) : RecyclerView.ViewHolder(view) {

}
