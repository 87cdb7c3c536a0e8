/*
 * Wraps a row view for RecyclerView without caching any children.
 */
package com.obtavik.cricket.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class ViewHolderCommentary(view: View) : RecyclerView.ViewHolder(view) {

}
