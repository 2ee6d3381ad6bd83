/*
 * Builds and posts Android notifications for robot geofence alerts, data-plan usage and expiry,
 * promotional links, and a test notification with an image loaded from the web. Each robot alert
 * looks the robot up by IMEI through the application's garageRepository and does nothing if none
 * matches. For a match it saves the robot as selected in PresfManager, fills the shared custom
 * layout, and wraps an activity intent and its parent stack in a TaskStackBuilder pending intent.
 * It then posts under an id made of cks of the Bluetooth address plus a fixed offset for each kind
 * of alert. On Android O and later every builder takes the first channel the app has registered.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget

import it.valsavik.ambrogiolibrary.Config

import java.io.File

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.arch.ui.connect.module.ConnectInfoActivity
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.maps.geofence.GeoFenceActivity

/**
 * The title and address fill the custom layout beside a fixed geofence image. Tapping opens
 * GeoFenceActivity with the robot's IMEI address, its id and the alarm flag set to true.
 */
fun buildGeoNotification(application: Application,context: Context,imei:String,title:String,address:String){
    val robot=application.garageRepository!!.getRobotByImei(imei)
    if(robot !=null) {
        // initialize runs before getInstance so the preference singleton has a context. The
        // matched robot's id is saved as the selected robot before anything is built or posted.
        PresfManager.initialize(context)
        PresfManager.getInstance().setSelectedRobot(robot.robot_id)
        val remoteViews = RemoteViews(context.packageName, R.layout.geofence_notification_layout)
        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.detail, address.toString())
        remoteViews.setImageViewResource(R.id.image, R.drawable.geofence_bg)

        val mNM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Takes the id of the first registered channel. If no channel exists, indexing the
            // empty list throws and nothing is posted. Versions before O have no channels, so they
            // use the builder that takes only a context.
            val NOTIFICATION_CHANNEL_ID = mNM.notificationChannels[0].id
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        } else {
            NotificationCompat.Builder(context)
        }
        val i = Intent(context, GeoFenceActivity::class.java)
        i.putExtra(GeoFenceActivity.ImeiAddressKey, robot.connectInfo?.imeiAddress)
        i.putExtra(GeoFenceActivity.RobotIdKey, robot.robot_id)
        i.putExtra(GeoFenceActivity.AlarmIntent, true)
        // The id depends only on the robot, so a new geofence alert for the same robot replaces
        // the previous one instead of stacking; as the request code it gives each robot's alert
        // its own pending intent, holding that robot's extras.
        val notificationId = cks(robot.btAddress) + 2000
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(i)
        // With FLAG_UPDATE_CURRENT, a repeat alert for the same robot reuses the existing pending
        // intent but replaces its extras with these.
        val pendingIntent =
            stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)
        val n = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setContentIntent(pendingIntent).setColor(Color.RED).setAutoCancel(true).build()

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, n)
    }
}

/**
 * Looks for name directly under Config's files directory and returns null when nothing exists
 * there. Otherwise it returns a FileProvider content URI. The authority string must match a
 * provider declared in the manifest, and FileProvider throws IllegalArgumentException for a file
 * outside that provider's configured paths.
 */
fun getImageFileUri(context:Context,name:String):Uri? {
    val imageFolder = File(Config.getInstance().filesDir,name)
    if(!imageFolder.exists()) {
       return null
    }
    val uri = FileProvider.getUriForFile(context, "it.valsavik.stigaremote.fileprovider", imageFolder)
    return uri
}

/**
 * Follows the same flow as the geofence alert, but shows the robot's own picture, and tapping
 * opens ConnectInfoActivity with the expired flag false. threshold must be a decimal integer
 * string, because its toInt call in the builder chain throws NumberFormatException before notify
 * is reached.
 */
fun buildDataPlanNotification(application: Application,context: Context,imei:String,title:String,message:String,threshold:String) {
    val robot=application.garageRepository!!.getRobotByImei(imei)
    if(robot !=null) {
        PresfManager.initialize(context)
        PresfManager.getInstance().setSelectedRobot(robot.robot_id)
        val remoteViews = RemoteViews(context.packageName, R.layout.geofence_notification_layout)
        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.detail, message)

        val mowerViewModel= MowerBindingModel(robot)
        val image=mowerViewModel.image
        if(image!=null) {
            try {
                // The image name from MowerBindingModel is resolved under the app's internal files
                // directory. Any exception is printed and swallowed, so the alert is still posted,
                // only without the picture.
                val mPath: String = context.filesDir.path+ File.separator+image
                val myBitmap = BitmapFactory.decodeFile(mPath)
                remoteViews.setImageViewBitmap(R.id.image, myBitmap)
            } catch (e:Exception){
                e.printStackTrace()
            }
        }

        val mNM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_ID = mNM.notificationChannels[0].id
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
        } else {
            NotificationCompat.Builder(context)
        }
        val i = Intent(context, ConnectInfoActivity::class.java)
        i.putExtra("_imei_address_", robot.connectInfo?.imeiAddress)
        i.putExtra("_expired_key_", false)
        // Uses a different offset from the geofence and expiry alerts, so each kind has its own
        // slot (and pending intent) per robot.
        val notificationId = cks(robot.btAddress) + 3100
        val stackBuilder = TaskStackBuilder.create(context)
        stackBuilder.addNextIntentWithParentStack(i)
        val pendingIntent =
            stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)
        // The accent colour comes from the threshold level: "3" gives red, "2" gives yellow, and
        // any other number gives green.
        val n = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(remoteViews)
            .setContentIntent(pendingIntent).dataUsageColor(threshold.toInt()).setAutoCancel(true).build()

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(notificationId, n)
    }
}

/**
 * Maps a usage level to an accent colour: 3 is red, 2 is yellow, and every other value, including
 * 0 and negatives, is green. It returns the same builder so the call can sit inside a chain.
 */
fun NotificationCompat.Builder.dataUsageColor(th:Int):NotificationCompat.Builder{
    when(th){
        3-> {
            setColor(Color.RED)
        }
        2-> {
            setColor(Color.YELLOW)
        }
        else->{
            setColor(Color.GREEN)
        }
    }
    return this
}

/////////////////SPECIFIC NOTIFICATIONS ///////////////////

// XOR of the hex bytes of a Bluetooth address, used as a per-robot notification id base
fun cks(btAddress:String):Int{
    // Each colon-separated group is parsed as hex and XORed into the running value. For
    // "00:11:22:33:44:55": 0x11^0x22=0x33, ^0x33=0, ^0x44=0x44, ^0x55=0x11, so the result is 17.
    // With two-digit groups the result stays within 0–255, so the offsets 2000, 3100 and 3400 give
    // ranges that never overlap. A group that is not hex throws NumberFormatException.
    val l=btAddress.split(":").map {
        it.toInt(16)
    }
    var xor=0
    for (s in l){
        xor=(xor).xor(s)
    }
    return xor
}


/**
 * This is the expiry variant of the data-plan alert, with the same layout and image handling. The
 * expired flag is true, the offset is 3400, and the colour is fixed by dataUsageColor(0), which
 * gives green.
 */
fun buildDataPlanExpireNotification(application: Application,context: Context,imei:String,title:String,message:String){
    val robot=application.garageRepository!!.getRobotByImei(imei)
    if(robot !=null) {
        PresfManager.initialize(context)
        PresfManager.getInstance().setSelectedRobot(robot.robot_id)
        val remoteViews = RemoteViews(context.packageName, R.layout.geofence_notification_layout)
        remoteViews.setTextViewText(R.id.title, title)
        remoteViews.setTextViewText(R.id.detail, message)

        val mowerViewModel= MowerBindingModel(robot)
        val image=mowerViewModel.image
        if(image!=null) {
            try {
                val mPath: String = context.filesDir.path+ File.separator+image
                val myBitmap = BitmapFactory.decodeFile(mPath)
                remoteViews.setImageViewBitmap(R.id.image, myBitmap)
            } catch (e:Exception){
                e.printStackTrace()
            }
             }

            val mNM = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val NOTIFICATION_CHANNEL_ID = mNM.notificationChannels[0].id
                NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
            } else {
                NotificationCompat.Builder(context)
            }
            val i = Intent(context, ConnectInfoActivity::class.java)
            i.putExtra("_imei_address_", robot.connectInfo?.imeiAddress)
            i.putExtra("_expired_key_", true)
            val notificationId = cks(robot.btAddress) + 3400
            val stackBuilder = TaskStackBuilder.create(context)
            stackBuilder.addNextIntentWithParentStack(i)
            val pendingIntent =
                stackBuilder.getPendingIntent(notificationId, PendingIntent.FLAG_UPDATE_CURRENT)
            val n = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(remoteViews)
                .setContentIntent(pendingIntent).dataUsageColor(0).setAutoCancel(true).build()

            val notificationManager = NotificationManagerCompat.from(context)
            notificationManager.notify(notificationId, n)
        }
}

////////////PROMO//////////////
fun build_promo_notification(application: Application, link:String="https://www.lawn-promo.example", title:String="No title", message:String="No Message"){


    // Needs no robot. Unlike the robot alerts, a failed channel lookup here is caught and the code
    // falls back to the channel-less builder, so building is not aborted.
    val mNM = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        try {
            val NOTIFICATION_CHANNEL_ID = mNM.notificationChannels[0].id
            NotificationCompat.Builder(application, NOTIFICATION_CHANNEL_ID)
        } catch (e:Exception){
            e.printStackTrace()
            NotificationCompat.Builder(application)
        }

    } else {
        NotificationCompat.Builder(application)
    }
    // Tapping opens the link in whatever activity handles ACTION_VIEW for that URI. The request
    // code is fixed at 0, so promo pending intents differ only by their intent, which means by the
    // link. The same link reuses one pending intent, updated in place.
    val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
    val stackBuilder = TaskStackBuilder.create(application)
    stackBuilder.addNextIntentWithParentStack(i)
    val pendingIntent =
        stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    // The message is parsed as HTML, so tags in it render as styled text. No custom view is set,
    // so the title and text appear in the standard layout.
    val n = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setContentTitle(title)
        .setContentText(Html.fromHtml(message))
        .setContentIntent(pendingIntent).dataUsageColor(0).setAutoCancel(true).build()

    val notificationManager = NotificationManagerCompat.from(application)

    // Masking to the low 28 bits keeps the value positive, so adding 4200 cannot overflow Int. The
    // minimum of 4200 also stays above the robot alerts' highest id, 3655. Two promos posted in
    // the same millisecond, or 2^28 ms apart, get the same id, and the later one replaces the
    // earlier.
    val notificationId = (System.currentTimeMillis() and 0xfffffff).toInt()+4200
    notificationManager.notify(notificationId, n)

}
/////////////TESTING/////////////

fun buildNewNotification(context: Context,imei: String,image_url:String){
    // Everything runs on the main thread because Glide requires into() to be called there.
    Handler(Looper.getMainLooper()).post {
        val view =
            RemoteViews(context.packageName, R.layout.geofence_notification_layout)
        (context as Application).garageRepository!!.getRobot(imei)
        view.setTextViewText(R.id.title, "PIPPA")
        view.setTextViewText(R.id.description, "PIPPA due volte")
        val notifyService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_ID = notifyService.notificationChannels[0].id
            NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
                .setContentTitle("TITLE TEST")
                .setContentText("CONTENT TEST")
                .setContent(view)
                .build()
        } else {
            NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
                .setContentTitle("TITLE TEST")
                .setContentText("CONTENT TEST")
                .setContent(view)
                .build()
        }

        // The target is bound to id 1000, the same id posted below. When the bitmap arrives, Glide
        // sets it on the image view and re-posts that notification. The notify call below does not
        // wait for the load to finish.
        val notifyTarget =
            NotificationTarget(context, R.id.image, view, notification, 1000)
        Glide.with(context)
            .asBitmap()
            .load("https://media.example/2011/02/sample-image.jpg")
            .into(notifyTarget)


        notifyService.notify(1000, notification)


    }
}
