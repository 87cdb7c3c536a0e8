/*
 * Splash screen that initializes the mobile ads library and then opens MainActivity after one
 * second.
 */
package com.obtavik.cricket.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.MobileAds
import com.obtavik.cricket.R

class launch : AppCompatActivity() {
override fun onCreate(savedInstanceState: Bundle?) {
super.onCreate(savedInstanceState)
setContentView(R.layout.activity_launch)

MobileAds.initialize(this)

Handler().postDelayed({

    val intent = Intent(this@launch,MainActivity::class.java)
    startActivity(intent)
    // finish removes the splash from the back stack, so pressing back in MainActivity does not
    // return here.
    finish()

},1000)



}
}
