package com.renretro.dorneren.page.function.tomato.history

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.dorneren.async.ClickDispatcher
import app.dorneren.async.TomatoCalendarFragment
import app.reward.TitleBarBinding
import com.renretro.beautify.collection.pets.R

/**
 * Pomodoro history: the record calendar (TomatoCalendarFragment), which shares this activity's
 * TomatoViewModel.
 */
class TomatoRecordActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tomato_record)
        val titleBar = TitleBarBinding.bind(ActivityCompat.requireViewById(this, R.id.title_bar_layout))
        titleBar.titleView.setText(R.string.tomato_history)
        titleBar.backButton.setOnClickListener(ClickDispatcher(this, 28))
        // A recreated activity gets the fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.container, TomatoCalendarFragment())
                .commit()
        }
    }
}
