/*
 * Drives sync end to end under Robolectric. Each test signs in a newly registered user through
 * UserApi, saves data through the app's screens or repositories, waits for the WorkManager work
 * tagged "upload", then reads results back from the repositories, the storage URL and MomentApi.
 * WorkManager runs on one dedicated thread, so blocking workers can wait for replies posted to the
 * main looper while awaitMain keeps the test waiting until a value appears. Order matters:
 * WorkManager is set up before the main looper is idled, so the boot steps enqueue into the test
 * instance. Teardown cancels all work and drains that thread, so nothing leaks into the next test.
 */
package com.briverex.ticker.service.worker.sync

import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.work.Configuration
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.briverex.ticker.R
import com.briverex.ticker.activity.AddActivity
import com.briverex.ticker.activity.AlertSetListener
import com.briverex.ticker.activity.LabelsSelectListener
import com.briverex.ticker.activity.MainActivity
import com.briverex.ticker.api.Api
import com.briverex.ticker.api.UserApi
import com.briverex.ticker.api.result.ResultError
import com.briverex.ticker.api.result.User
import com.briverex.ticker.api.service.MomentApi
import com.briverex.ticker.awaitMain
import com.briverex.ticker.bean.Label
import com.briverex.ticker.bean.Moment
import com.briverex.ticker.bean.model.UserModel
import com.briverex.ticker.repository.AlertScheduler
import com.briverex.ticker.repository.LabelRepository
import com.briverex.ticker.repository.MomentRepository
import com.briverex.ticker.repository.TimeSpanRepository
import com.briverex.ticker.service.core.impl.AccountServiceHolder
import com.briverex.ticker.startServerRun
import com.briverex.ticker.ui.focus.ClockWork
import com.briverex.ticker.util.ext.assignUuid
import java.io.File
import java.net.URL
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.joda.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.StandInServer
import storage.StandInStorage

/** A signed-in user's moments go up to the stand-in server (pictures to the storage stand-in) and come back down. */
@RunWith(RobolectricTestRunner::class)
class SyncTest {
    private val app = RuntimeEnvironment.getApplication()
    private val workManager get() = WorkManager.getInstance(app)
    /**
     * One thread runs every worker, so the empty task submitted in signOut finishes only after
     * each worker queued before it.
     */
    private val workThread = Executors.newSingleThreadExecutor()

    @Before
    fun signIn() {
        // Workers run off the main thread, as on a device: the blocking ones wait for replies delivered on it.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, Configuration.Builder().setExecutor(workThread).build())
        shadowOf(Looper.getMainLooper()).idle() // the start's deferred boot steps, SyncScheduleTask's among them
        startServerRun(app)
        StandInStorage.start(app.getString(R.string.oss_endpoint))
        // An 11-digit number that is new on each run: a nanoTime ending in 00012345 gives
        // 13700012345, and padStart keeps the suffix at eight digits when the remainder is small.
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        // The code must be requested first, because register reads it back through
        // StandInServer.sentCode for the same phone.
        call<Any> { UserApi().getVerifyCode(app, phone, it) }
        val user = call<User> { UserApi().register(app, phone, "secret", StandInServer.sentCode(phone), it) }[0]
        // Storing the user through UserModel signs the app in, so the uploads below carry this
        // account.
        GlobalContext.get().get<UserModel>().updateUser(user)
    }

    /**
     * Turns a callback-style Api call into a return value: the callback fills answer, and
     * awaitMain waits while it is still null. A failure reply throws an AssertionError from inside
     * the callback instead.
     */
    private fun <T> call(send: (Api.ResultsCallback<T>) -> Unit): List<T> {
        var answer: List<T>? = null
        send(object : Api.ResultsCallback<T> {
            override fun onSuccess(data: MutableList<T>) { answer = data }
            override fun onFailure(error: ResultError) = throw AssertionError(error.message)
        })
        return awaitMain { answer }
    }

    @After
    fun signOut() {
        AccountServiceHolder.clearUser()
        // The start's refresh chain may still wait on the WorkManager's thread: cancel it and let the thread end what
        // it runs, so no calendar or notification pass of this test runs into the next one.
        workManager.cancelAllWork().result.get()
        workThread.submit {}.get()
    }

    /** Waits for every upload enqueued so far, which must all succeed. */
    private fun awaitUploads() = awaitMain {
        // takeIf returns null while any upload is unfinished, which keeps awaitMain waiting. With
        // no upload work enqueued the list is empty, all() is true, and the wait ends at once with
        // nothing to check.
        workManager.getWorkInfosByTag("upload").get().takeIf { all -> all.all { it.state.isFinished } }
    }.forEach { assertEquals(WorkInfo.State.SUCCEEDED, it.state) }

    @Test
    fun aSavedMomentWithItsLabelAlertAndTimeSpanUploadsAndSyncsBackIntoAnEmptiedStore() {
        // The nanoTime suffix makes the name unique, so findLabelByName later matches only this
        // test's label.
        val label = Label().apply { name = "sync-" + System.nanoTime() }.also { LabelRepository.saveLabel(it) }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The search button starts AddActivity; its started intent is replayed below so the add
        // screen opens the way the app opens it.
        main.findViewById<View>(R.id.btn_search).performClick()
        val add = Robolectric.buildActivity(AddActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val name = "sync-" + System.nanoTime()
        add.findViewById<EditText>(R.id.et_name).setText(name)
        // The label and the one-day alert are handed to the screen's listeners, as the pickers
        // would report them, before saving.
        LabelsSelectListener(add).onLabelsSelected(listOf(label))
        AlertSetListener(add).onAlertSet(Duration.standardDays(1), "")
        add.findViewById<View>(R.id.btn_save).performClick()
        val moment = MomentRepository.findAll().single { it.name == name }
        // Starting and finishing the timer on the saved moment records one time span for it, which
        // is kept for the checks after the round trip.
        ClockWork.getInstance().start(moment.id)
        val span = ClockWork.getInstance().finish()!!
        awaitUploads()
        // isNeedUpdate being false shows that the upload cleared the pending flag.
        assertFalse("uploaded", MomentRepository.findByUuid(moment.uuid)!!.isNeedUpdate)

        // A fresh store: the moment, its label, alert and time span are gone here, then the periodic sync runs.
        TimeSpanRepository.delete(span)
        AlertScheduler.deleteByMomentId(moment.id)
        LabelRepository.deleteLabel(LabelRepository.findLabelByName(label.name)!!)
        MomentRepository.remove(moment)
        // The periodic sync is unique work named after PeriodicWorkRequest.Builder's class name;
        // single() fails unless exactly one such work is scheduled.
        val sync = workManager.getWorkInfosForUniqueWork(PeriodicWorkRequest.Builder::class.java.name).get().single()
        // Marks the period as elapsed, so the test driver runs the sync now instead of after its
        // interval.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setPeriodDelayMet(sync.id)

        // Waits for both the moment and its time span, since the moment can be restored before its
        // span exists; awaitMain only returns once the value is non-null.
        val back = awaitMain { MomentRepository.findByUuid(moment.uuid)?.takeIf { TimeSpanRepository.findByMomentId(it.id).isNotEmpty() } }
        assertEquals(name, back.name)
        assertEquals(span.uuid, TimeSpanRepository.findByMomentId(back.id).single().uuid)
        assertEquals(Duration.standardDays(1), AlertScheduler.findById(back.id)!!.duration)
        // The label must come back linked to the restored moment and to no other.
        assertEquals(listOf(back.uuid), LabelRepository.findLabelByName(label.name)!!.moments.map { it.uuid })
        awaitUploads() // the sync's own uploads, after its downloads
    }

    @Test
    fun aMomentsPictureUploadsToTheStorageAndItsAddressToTheServer() {
        // A small file in the cache whose bytes are compared with what the storage serves after
        // the upload.
        val picture = File(app.cacheDir, "sync-${System.nanoTime()}.png").apply { writeBytes(byteArrayOf(-119, 80, 78, 71, 1, 2, 3)) }
        val moment = Moment().apply {
            name = "sync-" + System.nanoTime()
            assignUuid()
            image = Uri.fromFile(picture).toString()
            // isNeedUpdate marks the moment as pending, and enqueueUploads then schedules the
            // "upload" work that awaitUploads waits for.
            isNeedUpdate = true
            MomentRepository.save(this)
        }
        UploadWorkScheduler(app).enqueueUploads()
        awaitUploads()

        // After the upload, the local image field holds the storage address in place of the file
        // URI, and that address must serve the same bytes.
        val address = MomentRepository.findByUuid(moment.uuid)!!.image
        assertArrayEquals(picture.readBytes(), URL(address).readBytes())
        // Reads the server's copy directly through MomentApi to check that it stores the same
        // address.
        val onServer = runBlocking { GlobalContext.get().get<MomentApi>().getMoments() }.data.single { it.uuid == moment.uuid }
        assertEquals(address, onServer.image)
    }
}
