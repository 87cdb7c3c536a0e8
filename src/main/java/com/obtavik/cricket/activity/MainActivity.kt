package com.obtavik.cricket.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.obtavik.cricket.R

/**
 * Started by the launch screen; its layout hosts HomeFragment.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
