/*
 * Acts as a shortcut target with no screen: it shows a refreshing toast, enqueues a single
 * RefreshWorker run through WorkManager and finishes at once.
 */
package com.briverex.ticker.activity

import android.os.Bundle
import android.widget.Toast
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.briverex.ticker.R
import com.briverex.ticker.service.worker.RefreshWorker

class ShortcutActivity : BaseActivity2() {
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    Toast.makeText(this, R.string.refreshing, Toast.LENGTH_SHORT).show()
    WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(RefreshWorker::class.java))
    finish()
  }
}
