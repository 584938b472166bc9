package io.taldano.bankwallet.modules.main

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import io.taldano.bankwallet.databinding.ActivityMainBinding

/**
 * The launcher activity: its layout's nav host shows the main graph.
 */
class MainActivity : FragmentActivity() {

    lateinit var binding: ActivityMainBinding
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
