/*
 * Scans device storage for directories that a built-in catalog ties to app packages, and returns
 * them grouped per catalog entry with byte sizes. getDataCaches runs the whole flow in a fixed
 * order. getParsedCache builds the catalog through CachesParser, and getAllActivityInfo lists
 * launcher activities of other installed apps. fillCachesInfo wraps each catalog result in an
 * AppCache, setting ApplicationInfo only when the package is found. fillCaches resolves each
 * entry's subdirectories under mainDirectory into sized Cache objects, and checkCacheCollisions
 * strips directories from uninstalled entries when an installed entry with the same base path
 * already holds them.
 */
package pro.talriro.cleaner.files.data.repository.caches

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Environment
import java.io.File
import pro.talriro.cleaner.files.data.model.caches.AppCache
import pro.talriro.cleaner.files.data.model.caches.Cache
import pro.talriro.cleaner.files.data.model.caches.ParsedCache
import pro.talriro.cleaner.files.data.repository.caches.CachesParser.Companion.addAdditionalExcludedCacheToParser
import timber.log.Timber

class CachesRepositoryImpl(
    private val context: Context,
    private val packageManager: PackageManager
) : CachesRepository {

    /**
     * Evaluated once, when the instance is constructed, so a storage root that appears or vanishes
     * later is not noticed by this instance. Every catalog path that fillCaches builds is appended
     * to this directory's absolutePath.
     */
    private val mainDirectory = setupMainDirectory()

    /**
     * The steps depend on each other's order. Sizes must exist before checkCacheCollisions, which
     * only starts from entries with a positive size, and the final filter runs after the collision
     * pass has removed paths from uninstalled entries.
     */
    override suspend fun getDataCaches(): List<AppCache> {
        // The catalog is rebuilt on every call; nothing in this class keeps it between calls.
        val parsedCaches = getParsedCache()
        // Used only to decide which catalog entries belong to installed apps; activities of this
        // app's own package are already left out.
        val allActivityInfo = getAllActivityInfo()
        // Yields one AppCache per ParsedCache in catalog order, including entries whose package is
        // not installed. Those entries are still scanned and can still appear in the result.
        val cachesInfo = fillCachesInfo(parsedCaches, allActivityInfo)
        // Works by mutating the AppCache objects in place, appending to each one's caches list;
        // the list cachesInfo itself keeps its length and order.
        fillCaches(cachesInfo)
        // The cast succeeds because fillCachesInfo builds an ArrayList. If that method returned
        // another List type, this line would throw ClassCastException.
        checkCacheCollisions(cachesInfo as ArrayList<AppCache>)
        // A null size is read as zero, so only entries with a nonzero size survive. For example,
        // sizes of 0, null and 4096 on three entries leave only the third.
        return cachesInfo.filter { (it.size ?: 0L) != 0L }
    }

    /**
     * Each block configures a CachesParser with a package name, a label and, in some blocks, a
     * third text argument and a fourth numeric argument. It then names base directories with
     * addTempCacheDir, marks subdirectories as junk, useful or excluded, and appends whatever
     * parseCache returns. Blocks are independent: the same package or the same base directory can
     * appear in several blocks, and each block adds its own results. Entries sharing an identical
     * base path are reconciled later by checkCacheCollisions.
     */
    private fun getParsedCache(): List<ParsedCache> {
        val parsedCache = mutableListOf<ParsedCache>()

        // Several subdirectory strings here contain bracketed segments. fillCaches joins junkDir,
        // usefulCacheDir and excludedDir text to the base path by plain string concatenation and
        // checks that exact path, with no pattern matching of its own. The excluded "media/Super
        // Pictures" lies under the useful "media". Both can become Cache objects, so getCacheSize
        // counts "media" as only its top-level files.
        parsedCache += CachesParser("com.avast.cleanup.test.app1", "Test1", "1.0.0", 100)
            .addAdditionalPackage("com.avast.cleanup.example*")
            .addTempCacheDir("TestAppDir1")
            .addJunkCache("cache")
            .addJunkCache("junk/[.{8}]")
            .addUsefulCache("offline")
            .addUsefulCache("backup")
            .addUsefulCache("media")
            .addUsefulCache("usefulCaches/[dir\\d{3,6}]/[temp.*]")
            .addExcludedCache("media/Super Pictures")
            .addUsefulCache("media2")
            .addExcludedCache("media2/images/Super Pictures 2")
            .addExcludedCache("junk/cafebabe/latte")
            .parseCache()

        // A minimal entry with one subdirectory of each kind under one base. The three lookups are
        // independent, so any of them can be missing on disk without affecting the others.
        parsedCache += CachesParser("com.avast.cleanup.test.app2", "Test2", "1.0.0", 100)
            .addTempCacheDir("TestAppDir2")
            .addJunkCache("cache")
            .addUsefulCache("backup")
            .addExcludedCache("excluded")
            .parseCache()

        // The base text ends in "/" and the useful dir is "/". Joined, that gives a run of slashes
        // after the base. java.io.File collapses repeated slashes and drops a trailing one, so the
        // lookup lands on the base directory itself.
        parsedCache += CachesParser("com.avast.cleanup.test.app3", "Test 3")
            .addTempCacheDir("Android/data/com.avast.cleanup.test.app3/files/data/")
            .addUsefulCache("/")
            .parseCache()

        // Junk and useful dirs sit side by side under the base and neither contains the other.
        // getCacheSize therefore walks each of them with all its subdirectories.
        parsedCache += CachesParser("com.avast.cleanup.test.app4", "Test 4")
            .addTempCacheDir("Android/data/com.avast.cleanup.test.app4/")
            .addUsefulCache("files/data")
            .addJunkCache("files/cache")
            .parseCache()

        // An excluded "/" records the whole base directory. It is resolved in the excluded phase
        // of fillCaches and stored as an ordinary Cache in the same list.
        parsedCache += CachesParser("com.instagram.android", "Instagram")
            .addTempCacheDir("Pictures/Instagram")
            .addExcludedCache("/")
            .parseCache()

        parsedCache += CachesParser("com.netflix.mediaclient", "Netflix")
            .addTempCacheDir("Android/data/com.netflix.mediaclient/files")
            .addUsefulCache("Download")
            .parseCache()

        parsedCache += CachesParser("com.google.android.apps.youtube.music", "YouTube Music")
            .addTempCacheDir("Android/data/com.google.android.apps.youtube.music/files/offline")
            .addUsefulCache("offline")
            .parseCache()

        parsedCache += CachesParser("com.google.android.youtube", "YouTube")
            .addTempCacheDir("Android/data/com.google.android.youtube/files")
            .addUsefulCache("offline")
            .parseCache()

        // This package also appears in a later block with a different base directory. Each block
        // yields its own AppCache, and both match the same installed package in fillCachesInfo.
        parsedCache += CachesParser("com.facebook.katana", "Facebook")
            .addAdditionalPackage("com.facebook.lite")
            .addTempCacheDir("DCIM/Facebook")
            .addExcludedCache("/")
            .parseCache()

        // The chain calls addTempCacheDir three times, each followed by its own excluded "/".
        // fillCaches works from ParsedCache.path, one base per ParsedCache, so how the three bases
        // are represented is decided by the parser's output.
        parsedCache += CachesParser("com.facebook.orca", "Facebook Messenger")
            .addAdditionalPackage("com.facebook.mlite")
            .addTempCacheDir("DCIM/Messenger")
            .addExcludedCache("/")
            .addTempCacheDir("Pictures/Messenger")
            .addExcludedCache("/")
            .addTempCacheDir("Android/media/com.facebook.orca")
            .addExcludedCache("/")
            .parseCache()

        parsedCache += CachesParser("com.neuralprisma", "Prisma")
            .addTempCacheDir("Pictures/Prisma")
            .addExcludedCache("/")
            .parseCache()

        parsedCache += CachesParser("com.instagram.boomerang", "Boomerang")
            .addTempCacheDir("Pictures/Boomerang")
            .addExcludedCache("/")
            .parseCache()

        parsedCache += CachesParser("com.instagram.layout", "Layout from Instagram")
            .addTempCacheDir("Pictures/Layout")
            .addExcludedCache("/")
            .parseCache()

        parsedCache += CachesParser("com.pinterest", "Pinterest")
            .addTempCacheDir("Pictures/Pinterest")
            .addExcludedCache("/")
            .parseCache()

        // A useful "/" makes the whole base one Cache. With no other dir listed beneath it,
        // getCacheSize walks its full tree.
        parsedCache += CachesParser("com.keramidas.TitaniumBackup", "Titanium Backup")
            .addAdditionalPackage("com.keramidas.TitaniumBackupPro")
            .addTempCacheDir("TitaniumBackup")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("menion.android.locus", "Locus")
            .addAdditionalPackage("menion.android.locus.pro")
            .addTempCacheDir("Locus")
            .addJunkCache("cache")
            .addJunkCache("mapscache")
            .addUsefulCache("backup")
            .addUsefulCache("export")
            .addUsefulCache("mapsVector")
            .parseCache()

        parsedCache += CachesParser("com.google.android.maps.mytracks", "MyTracks")
            .addTempCacheDir("MyTracks")
            .addUsefulCache("gpx")
            .parseCache()

        // Only the identifying arguments are given; this chain configures no base directory and no
        // subdirectories.
        parsedCache += CachesParser("pl.k2.droidoaudioteka", "Audioteka", "2.1.11", 114)
            .parseCache()

        parsedCache += CachesParser("com.dropbox.android", "Dropbox", "2.4.7.18", 240718)
            .parseCache()

        parsedCache += CachesParser("com.dropbox.carousel", "Carousel", "5.0.1-1624448", 21)
            .parseCache()

        parsedCache += CachesParser("com.alensw.PicFolder", "QuickPic", "4.2", 0)
            .parseCache()

        // A later block uses the same package with base "Foursquare". Path comparison in
        // checkCacheCollisions is case-sensitive, so the two bases are never grouped together.
        parsedCache += CachesParser("com.joelapenna.foursquared", "Foursquare")
            .addTempCacheDir("foursquare")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.foursquare.robin", "Swarm by Foursquare")
            .addTempCacheDir("Swarm")
            .addJunkCache("/")
            .parseCache()

        // addWhatsAppData is applied after each of the two base directories, giving both bases the
        // same set of useful and excluded subdirectories.
        parsedCache += CachesParser("com.whatsapp", "WhatsApp Messenger")
            .addTempCacheDir("WhatsApp")
            .addWhatsAppData()
            .addTempCacheDir("Android/media/com.whatsapp/WhatsApp")
            .addWhatsAppData()
            .parseCache()

        // Junk and useful subdirectories are siblings here. Each found directory becomes its own
        // Cache with its full subtree counted.
        parsedCache += CachesParser("com.waze", "Waze")
            .addTempCacheDir("waze")
            .addJunkCache("crash_logs")
            .addJunkCache("skinsold")
            .addJunkCache("tts")
            .addUsefulCache("maps")
            .addUsefulCache("sound")
            .parseCache()

        // Same package as an earlier block but a different base text. It becomes a separate
        // AppCache with its own lookups and sizes.
        parsedCache += CachesParser("com.joelapenna.foursquared", "Foursquare")
            .addTempCacheDir("Foursquare")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.viber.voip", "Viber")
            .addTempCacheDir("viber")
            .addJunkCache(".logs")
            .addJunkCache("media/.cache")
            .addUsefulCache("media/.temp")
            .addUsefulCache("media/.stickers")
            .addUsefulCache("media/.emoticons")
            .addUsefulCache("media/User photos")
            .addUsefulCache("media/.backgrounds")
            .addUsefulCache("media/.thumbnails")
            .addUsefulCache("media/.ptt")
            .addUsefulCache("media/.converted_videos")
            .addExcludedCache("media/Viber Images")
            .parseCache()

        parsedCache += CachesParser("mega.privacy.android.app", "MEGA")
            .addAdditionalPackage("com.flyingottersoftware.mega")
            .addAdditionalPackage("nz.mega.android")
            .addTempCacheDir("MEGA")
            .addUsefulCache("MEGA Download")
            .parseCache()

        parsedCache += CachesParser("com.spotify.music", "Spotify Music")
            .addTempCacheDir("Android/data/com.spotify.music/files")
            .addUsefulCache("spotifycache")
            .parseCache()

        parsedCache += CachesParser("cz.triobo.reader.android.dotyk", "Dotyk")
            .addTempCacheDir("Android/data/cz.triobo.reader.android.dotyk")
            .addUsefulCache("files")
            .parseCache()

        parsedCache += CachesParser("com.apusapps.launcher", "APUS-Small,Fast,Android Boost")
            .addTempCacheDir("apusapps")
            .addJunkCache("launcher/APUS_Wallpaper")
            .parseCache()

        parsedCache += CachesParser("com.roidapp.photogrid", "Photo Grid, Collage Maker")
            .addTempCacheDir("roidapp")
            .addJunkCache(".cache")
            .addJunkCache(".Fonts")
            .addJunkCache(".Template")
            .parseCache()

        parsedCache += CachesParser("com.jb.gokeyboard", "GO Keyboard")
            .addTempCacheDir("gokeyboard")
            .addJunkCache("cmimages")
            .addJunkCache("imei")
            .addJunkCache("paid")
            .parseCache()

        parsedCache += CachesParser("com.touchtype.swiftkey", "SwiftKey Keyboard", "5.2.2.124", 675350466)
            .addTempCacheDir("Android/data/com.touchtype.swiftkey/files")
            .addJunkCache("theme_thumbnails")
            .parseCache()

        // Most subdirectory strings here are bracketed segments, which fillCaches looks up as
        // literal path text. The second addTempCacheDir starts another base with its own junk dir.
        parsedCache += CachesParser("com.tencent.mm", "WeChat")
            .addTempCacheDir("tencent/MicroMsg")
            .addUsefulCache("[.*Media]")
            .addJunkCache("[.*[Tt]emp.*]")
            .addJunkCache("[.{32}]/avatar")
            .addJunkCache("Handler")
            .addJunkCache("SQL Trace")
            .addJunkCache("vusericon")
            .addJunkCache("watchdog")
            .addJunkCache("xlog")
            .addJunkCache("crash")
            .addJunkCache("[.*[Cc]ache]")
            .addExcludedCache("WeChat")
            .addTempCacheDir("tencent/OpenSDK")
            .addJunkCache("Logs")
            .parseCache()

        parsedCache += CachesParser("vStudio.Android.Camera360", "Camera360 Ultimate")
            .addAdditionalPackage("vStudio.Android.Camera360Memento")
            .addTempCacheDir("Camera360")
            .addJunkCache("TempData")
            .parseCache()

        parsedCache += CachesParser("mobi.mgeek.TunnyBrowser", "Dolphin Browser for Android")
            .addTempCacheDir("TunnyBrowser")
            .addJunkCache("cache")
            .addJunkCache("app_appcache")
            .parseCache()

        parsedCache += CachesParser("com.gau.go.launcherex", "GO Launcher EX -Most Installed")
            .addTempCacheDir("GOLauncherEX")
            .addJunkCache("GoRecomm")
            .addJunkCache("statistics")
            .addJunkCache("screenEdit")
            .addJunkCache("ThemeIcon")
            .parseCache()

        parsedCache += CachesParser("com.ijinshan.kbatterydoctor_en", "Battery Doctor (Battery Saver)")
            .addTempCacheDir("kbatterydoctor")
            .addJunkCache("caches")
            .addJunkCache("app_cache")
            .parseCache()

        parsedCache += CachesParser("com.estrongs.android.pop", "ES File Explorer File Manager")
            .addTempCacheDir(".estrongs")
            .addJunkCache(".folder_logo")
            .parseCache()

        parsedCache += CachesParser("com.soundcloud.android", "SoundCloud - Music & Audio")
            .addTempCacheDir("SoundCloud")
            .addUsefulCache("recordings")
            .parseCache()

        parsedCache += CachesParser("com.yahoo.mobile.client.android.mail", "Yahoo Mail - Free Email App")
            .addTempCacheDir("yahoo/mail")
            .addJunkCache("imgCacher")
            .parseCache()

        // The same base directory and the same useful list appear again later under another
        // package name. If only one of the two packages is installed, checkCacheCollisions removes
        // from the other entry every directory path that the installed one already holds.
        parsedCache += CachesParser("org.telegram.messenger", "Telegram")
            .addTempCacheDir("Telegram")
            .addUsefulCache("Telegram Audio")
            .addUsefulCache("Telegram Documents")
            .addUsefulCache("Telegram Images")
            .addUsefulCache("Telegram Video")
            .parseCache()

        parsedCache += CachesParser("com.kakao.talk", "KakaoTalk: Free Calls & Text")
            .addTempCacheDir("KakaoTalk")
            .addJunkCache("cookie")
            .addJunkCache("store_cache")
            .parseCache()

        parsedCache += CachesParser("com.ksmobile.cb", "CM Browser - Fast & Secure")
            .addTempCacheDir("CheetahBrowser")
            .addJunkCache(".data")
            .addJunkCache(".image")
            .parseCache()

        parsedCache += CachesParser("com.droidhen.game.poker", "DH Texas Poker - Texas Hold'em")
            .addTempCacheDir("droidhen/DroidhenPoker")
            .addJunkCache("FacebookIcon")
            .addJunkCache("CustomIcon")
            .addJunkCache("GiftIcon")
            .addJunkCache("Discount")
            .addJunkCache(".nomedia")
            .addJunkCache("Tasks")
            .addJunkCache("PreDownloadImg")
            .addJunkCache("Collection")
            .addJunkCache("Festival")
            .addJunkCache("f")
            .addJunkCache(".Device")
            .addJunkCache("Messages")
            .addJunkCache("DisableUsers")
            .parseCache()

        parsedCache += CachesParser("jp.gree.jackpot", "Jackpot Slots - Slot Machines")
            .addTempCacheDir("funzio/casino")
            .addJunkCache("icons")
            .addJunkCache("StandardJacksOrBetter")
            .addJunkCache("Adsystem")
            .addJunkCache("FarmRiches")
            .parseCache()

        parsedCache += CachesParser("com.pennypop.monsters.live", "Battle Camp")
            .addTempCacheDir("pennypop/monsters")
            .addJunkCache("cache")
            .addJunkCache("kryo_storage")
            .addJunkCache("files")
            .addJunkCache("storage")
            .addJunkCache("common")
            .parseCache()

        parsedCache += CachesParser("com.tap4fun.spartanwar", "Spartan Wars: Empire of Honor")
            .addTempCacheDir("tap4fun/spartanwar")
            .addUsefulCache("AppOriginalData")
            .addJunkCache("Documents")
            .parseCache()

        parsedCache += CachesParser("com.tap4fun.kings_empire", "King's Empire")
            .addTempCacheDir("tap4fun/kings_empire")
            .addUsefulCache("AppOriginalData")
            .addJunkCache("Documents")
            .parseCache()

        parsedCache += CachesParser("com.okcupid.okcupid", "OkCupid Dating")
            .addTempCacheDir("data/okcupid")
            .addJunkCache("mediacache")
            .parseCache()

        parsedCache += CachesParser("com.picsart.studio", "PicsArt - Photo Studio")
            .addTempCacheDir("PicsArt")
            .addJunkCache(".cache")
            .addJunkCache(".download")
            .addJunkCache(".Favorites")
            .addJunkCache(".recent")
            .addJunkCache(".res")
            .addJunkCache(".tmp")
            .addJunkCache("drawing")
            .parseCache()

        // The second block for this package. When the package is installed, both AppCache entries
        // receive applicationInfo, so checkCacheCollisions never strips either of them in favour
        // of the other.
        parsedCache += CachesParser("com.facebook.katana", "Facebook", "27.0.0.25.15", 7108135)
            .addTempCacheDir("com.facebook.katana")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.qihoo.security", "360 Security - Antivirus FREE")
            .addTempCacheDir("360")
            .addUsefulCache("security")
            .parseCache()

        parsedCache += CachesParser("com.wb.goog.injustice", "Injustice: Gods Among Us")
            .addTempCacheDir("InjusticeGAU")
            .addJunkCache("dump")
            .parseCache()

        parsedCache += CachesParser("com.outlook.Z7", "Outlook.com")
            .addTempCacheDir("z7logs")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.naturalmotion.csrracing", "CSR Racing")
            .addTempCacheDir("CSRRacing")
            .addJunkCache("/")
            .parseCache()

        // The same package reappears later with this base and junk "./". java.io.File keeps a "."
        // segment, so that Cache's path text ends in "/." and differs from this one's.
        // checkCacheCollisions and the junkCachesPath check both compare that text.
        parsedCache += CachesParser("com.zeroteam.zerolauncher", "ZERO Launcher")
            .addTempCacheDir(".goproduct")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("home.solo.launcher.free", "Solo Launcher - Swift & Smart")
            .addTempCacheDir("SoloLauncher")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("tunein.player", "TuneIn Radio")
            .addAdditionalPackage("radiotime.player")
            .addTempCacheDir("TuneIn Radio")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("wp.wattpad", "Wattpad - Free Books & Stories")
            .addTempCacheDir("wattpad_logs")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.mobisystems.office", "OfficeSuite 7 + PDF to Word")
            .addTempCacheDir(".eCtcQjbu1dgnvtFnvnr6yepTp1M=")
            .addJunkCache("/")
            .parseCache()

        // The first of three blocks for one package, each with a different base. They never form a
        // collision group because their paths differ.
        parsedCache += CachesParser("com.infraware.office.link", "Polaris Office + PDF")
            .addTempCacheDir(".polaris_temp")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.infraware.office.link", "Polaris Office + PDF")
            .addTempCacheDir(".temp")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.infraware.office.link", "Polaris Office + PDF")
            .addTempCacheDir(".clipboard")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.mapfactor.navigator", "MapFactor: GPS Navigation")
            .addTempCacheDir("navigator")
            .addJunkCache("temp")
            .parseCache()

        // Same package as the previous block, with a base ending in "/" and a useful "/". Slash
        // collapsing in java.io.File makes the Cache path the base directory itself.
        parsedCache += CachesParser("com.mapfactor.navigator", "MapFactor: GPS Navigation")
            .addTempCacheDir("Android/data/com.mapfactor.navigator/files/navigator/data/")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.kakao.story", "KakaoStory")
            .addTempCacheDir("KakaoStory")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.skout.android", "Skout - Meet, Chat, Friend")
            .addAdditionalPackage("com.skoutplus.android")
            .addTempCacheDir("Skout")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.gau.go.launcherex.gowidget.weatherwidget", "GO Weather Forecast & Widgets")
            .addTempCacheDir("GOWeatherEX")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.xinmei365.font", "HiFont - Cool Font Text Free")
            .addTempCacheDir("HiFont")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.xinmei365.font", "HiFont - Cool Font Text Free")
            .addTempCacheDir("font/softpic/")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("jp.naver.linecamera.android", "LINE camera - Selfie & Collage")
            .addTempCacheDir("LINEcamera")
            .addJunkCache("fonts")
            .parseCache()

        parsedCache += CachesParser("com.jb.gosms", "GO SMS Pro")
            .addTempCacheDir("GOSMS")
            .addJunkCache(".temp")
            .addJunkCache(".fonts")
            .addJunkCache(".theme")
            .addJunkCache("bigface")
            .addJunkCache("bigfacesmall")
            .addJunkCache("gosmstheme")
            .addJunkCache("gotheme3")
            .addJunkCache(".sticker")
            .addUsefulCache("language")
            .parseCache()

        parsedCache += CachesParser("com.baidu.browser.inter", "Baidu Browser\u00a0(Fast\u00a0&\u00a0Secure)")
            .addTempCacheDir("baidu")
            .addJunkCache("ffinter")
            .parseCache()

        parsedCache += CachesParser("media.music.musicplayer", "Music Player - Audio Player")
            .addTempCacheDir("MusicPlayer")
            .addJunkCache("images")
            .parseCache()

        parsedCache += CachesParser("com.ogqcorp.bgh", "Backgrounds HD Wallpapers 40M+")
            .addTempCacheDir("OGQ/BackgroundsHD")
            .addUsefulCache("Images")
            .addJunkCache("Cache")
            .parseCache()

        parsedCache += CachesParser("com.nhl.gc1112.free", "NHL")
            .addTempCacheDir("NeuPlayer_log")
            .addJunkCache("/")
            .parseCache()

        // The junk "/" records the whole base tree. A later block for the same package uses
        // "XiaoYing/Templates" as its base. Nesting is only checked inside one AppCache, so this
        // entry's size and that entry's size can both count the same files.
        parsedCache += CachesParser("com.quvideo.xiaoying", "VivaVideo: Video Editor")
            .addAdditionalPackage("com.quvideo.xiaoying.pro")
            .addTempCacheDir("XiaoYing")
            .addJunkCache("/")
            .parseCache()

        // This block and the next share a package but have different bases. Each yields its own
        // AppCache, and both are matched to the installed package when present.
        parsedCache += CachesParser("com.xvideostudio.videoeditor", "VideoShow: Video Editor & Maker")
            .addAdditionalPackage("com.xvideostudio.videoeditorpro")
            .addTempCacheDir("1Videoshow")
            .addJunkCache("imagecache")
            .addJunkCache("cache")
            .addJunkCache("tmp")
            .parseCache()

        // The directory reached here as base "xvideo" plus junk "imgcache" is also the base of a
        // later block under another package. Their ParsedCache paths differ as text, so
        // checkCacheCollisions never groups them and both entries can hold the directory.
        parsedCache += CachesParser("com.xvideostudio.videoeditor", "VideoShow: Video Editor & Maker")
            .addAdditionalPackage("com.xvideostudio.videoeditorpro")
            .addTempCacheDir("xvideo")
            .addJunkCache("imgcache")
            .parseCache()

        parsedCache += CachesParser("com.popularapp.periodcalendar", "Period Calendar / Tracker")
            .addTempCacheDir("PeriodCalendar")
            .addUsefulCache("AutoBackup")
            .addUsefulCache("Backup_db")
            .addJunkCache("images")
            .addJunkCache("Cache")
            .addJunkCache("CrashLog")
            .parseCache()

        parsedCache += CachesParser("com.jiubang.goscreenlock", "GO Locker - Most Installed")
            .addTempCacheDir("goLocker")
            .addJunkCache("imagecache")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.cardinalblue.piccollage.google", "Pic Collage")
            .addTempCacheDir("aquery")
            .addJunkCache("temp")
            .parseCache()

        parsedCache += CachesParser("com.sirma.mobile.bible.android", "Bible")
            .addTempCacheDir(".youversion/bibles")
            .addUsefulCache("12")
            .addJunkCache("15")
            .parseCache()

        parsedCache += CachesParser("com.beetalk", "BeeTalk")
            .addTempCacheDir("beetalk")
            .addJunkCache("crash")
            .addJunkCache("clear")
            .addJunkCache("sticker")
            .addJunkCache("avatar")
            .parseCache()

        parsedCache += CachesParser("com.bsb.hike", "hike messenger")
            .addAdditionalPackage("com.hike.chat.stickers")
            .addTempCacheDir("Hike")
            .addExcludedCache("Media")
            .parseCache()

        parsedCache += CachesParser("com.intsig.camscanner", "CamScanner - Phone PDF Creator")
            .addTempCacheDir("CamScanner")
            .addJunkCache(".temp")
            .addUsefulCache(".images")
            .parseCache()

        parsedCache += CachesParser("com.arcsoft.perfect365", "Perfect365: One-Tap Makeover")
            .addTempCacheDir("com.arcsoft.perfect365")
            .addUsefulCache("download")
            .addJunkCache("crash")
            .parseCache()

        parsedCache += CachesParser("com.commsource.beautyplus", "BeautyPlus - Magical Camera")
            .addTempCacheDir("BeautyPlus")
            .addJunkCache(".temp")
            .parseCache()

        parsedCache += CachesParser("cn.jingling.motu.photowonder", "PhotoWonder")
            .addTempCacheDir("photowonder")
            .addJunkCache(".temp")
            .addJunkCache("settings")
            .addJunkCache("temp/.temp")
            .addJunkCache(".history_head")
            .addJunkCache("advertisement_info")
            .addJunkCache("material")
            .addJunkCache("longcache")
            .parseCache()

        parsedCache += CachesParser("com.emoji.ikeyboard", "iKeyboard - emoji,emoticons")
            .addTempCacheDir("com.emoji.ikeyboard")
            .addJunkCache("cacheImage")
            .parseCache()

        parsedCache += CachesParser("com.antutu.ABenchMark", "AnTuTu Benchmark")
            .addTempCacheDir(".antutu/benchmark")
            .addJunkCache("dev_info")
            .addUsefulCache("history_scores")
            .parseCache()

        parsedCache += CachesParser("com.ImaginationUnlimited.instaframe", "InstaFrame Photo Collage Maker")
            .addTempCacheDir("instaframe")
            .addJunkCache("data")
            .parseCache()

        parsedCache += CachesParser("com.loudtalks", "Zello PTT Walkie-Talkie")
            .addTempCacheDir("Zello")
            .addJunkCache("thumbnails")
            .addJunkCache("history")
            .addJunkCache("profiles")
            .addJunkCache("pictures")
            .parseCache()

        parsedCache += CachesParser("com.cfinc.iconkisekae", "icon dress-up free")
            .addTempCacheDir("com.cfinc.IconKisekae")
            .addJunkCache("icon")
            .addJunkCache("shortcut")
            .addJunkCache("up")
            .parseCache()

        parsedCache += CachesParser("com.cyberlink.youperfect", "YouCam Perfect - Selfie Cam")
            .addTempCacheDir("DCIM/YouCam Perfect")
            .addUsefulCache("YouCam Perfect Sample")
            .parseCache()

        parsedCache += CachesParser("com.cyberlink.youcammakeup", "YouCam Makeup - Makeover Studio")
            .addTempCacheDir("YouCam Makeup")
            .addUsefulCache("YouCam Makeup Sample")
            .parseCache()

        parsedCache += CachesParser("com.musicplay.video", "Music Play Tube")
            .addTempCacheDir("musicplay")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.lenovo.anyshare.gps", "SHAREit")
            .addTempCacheDir("SHAREit")
            .addJunkCache(".tmp")
            .addJunkCache(".cache")
            .addJunkCache(".thumbnails")
            .addJunkCache(".packaged")
            .addJunkCache(".data")
            .parseCache()

        parsedCache += CachesParser("com.movisoftnew.videoeditor", "Video Editor")
            .addTempCacheDir("VideoEditor")
            .addJunkCache("imagecache")
            .parseCache()

        parsedCache += CachesParser("com.zing.zalo", "Zalo - Nhắn gửi yêu thương")
            .addTempCacheDir("zalo")
            .addJunkCache("cache")
            .addJunkCache("media_thumbs")
            .addJunkCache("thumbs")
            .parseCache()

        parsedCache += CachesParser("com.sp.protector.free", "Smart App Lock (App Protector)")
            .addTempCacheDir("smart app protector")
            .addUsefulCache("backup")
            .parseCache()

        parsedCache += CachesParser("com.sygic.aura", "GPS Navigation & Maps Sygic")
            .addTempCacheDir("Sygic")
            .addJunkCache("Res/cache")
            .addUsefulCache("Maps")
            .addUsefulCache("Res")
            .parseCache()

        parsedCache += CachesParser("com.nhn.android.band", "BAND - Group sharing & planning")
            .addTempCacheDir("band")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.creapp.photoeditor", "Photo Editor Pro")
            .addTempCacheDir("DigitalCollage")
            .addJunkCache("tmp")
            .parseCache()

        parsedCache += CachesParser("com.yahoo.mobile.client.android.im", "Yahoo Messenger")
            .addTempCacheDir("Yahoo!/Messenger")
            .addJunkCache("Debug")
            .parseCache()

        // This block and the next use sibling bases for one package. Each gets separate lookups
        // and sizes.
        parsedCache += CachesParser("com.kii.safe", "Hide pictures - KeepSafe Vault")
            .addTempCacheDir(".keepsafe")
            .addJunkCache(".thumbs")
            .addJunkCache(".mids")
            .parseCache()

        parsedCache += CachesParser("com.kii.safe", "Hide pictures - KeepSafe Vault")
            .addTempCacheDir(".keepsafe2")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("ru.dublgis.dgismobile", "2GIS: maps & business listings")
            .addTempCacheDir("2gisMobile")
            .addUsefulCache("avatar")
            .addUsefulCache("cover")
            .addUsefulCache("emoji")
            .addUsefulCache("download_app")
            .addJunkCache("NetLog")
            .addJunkCache("UILog")
            .addJunkCache("Link")
            .addJunkCache("dynamic")
            .addJunkCache("temp")
            .parseCache()

        // This block shares its base and useful list with an earlier block under another package,
        // forming a collision group in checkCacheCollisions.
        parsedCache += CachesParser("org.telegramkr.messenger", "텔레그램톡 SecretTalk")
            .addTempCacheDir("Telegram")
            .addUsefulCache("Telegram Audio")
            .addUsefulCache("Telegram Documents")
            .addUsefulCache("Telegram Images")
            .addUsefulCache("Telegram Video")
            .parseCache()

        // Same package and junk "/" as the next block but a different base. The two results are
        // looked up and sized separately.
        parsedCache += CachesParser("com.ijinshan.kbackup", "Cheetah Mobile Cloud (NYSE:CMCM)")
            .addTempCacheDir("CM_Backup")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.ijinshan.kbackup", "Cheetah Mobile Cloud (NYSE:CMCM)")
            .addTempCacheDir("CMB")
            .addJunkCache("/")
            .parseCache()

        // The useful "/" makes the base a Cache alongside its junk subdirectories. getCacheSize
        // then counts the base as only its top-level files, while "cache" and ".websnapshotcache"
        // are counted in full.
        parsedCache += CachesParser("com.uc.browser.hd", "UC Browser HD", "3.4.3.532", 3430)
            .addTempCacheDir("UCDownloadsHD")
            .addJunkCache("cache")
            .addJunkCache(".websnapshotcache")
            .addUsefulCache("/")
            .parseCache()

        // This base is shared with the next two blocks under other package names. When exactly one
        // of those packages is installed, its directories are removed from the other two entries
        // by checkCacheCollisions.
        parsedCache += CachesParser("com.uc.browser.hd", "UC Browser HD", "3.4.3.532", 3430)
            .addTempCacheDir("UCDownloads")
            .addJunkCache("cache")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.UCMobile.intl", "UC Browser for Android", "10.3.0", 171)
            .addTempCacheDir("UCDownloads")
            .addJunkCache("cache")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.uc.browser.en", "UC Browser Mini", "9.9.1", 69)
            .addTempCacheDir("UCDownloads")
            .addJunkCache("cache")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.cootek.smartinputv5", "TouchPal - Free Emoji Keyboard")
            .addTempCacheDir("TouchPalv5")
            .addUsefulCache("language")
            .addUsefulCache("handwrite_checked")
            .addUsefulCache("skin")
            .addUsefulCache("emoji")
            .addUsefulCache("emoji_plugin")
            .addUsefulCache("cell")
            .addUsefulCache("superdict")
            .addUsefulCache("curve")
            .addUsefulCache(".autobak")
            .addJunkCache(".smart_search")
            .parseCache()

        parsedCache += CachesParser("com.alarmclock.xtreme.free", "Alarm Clock Xtreme Free +Timer")
            .addTempCacheDir("AlarmClockXtreme")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.rubycell.pianisthd", "Piano Teacher")
            .addTempCacheDir("PianistHD")
            .addJunkCache("MidiCache")
            .addJunkCache(".tmp")
            .addJunkCache("favourite")
            .parseCache()

        parsedCache += CachesParser("com.perblue.greedforglory", "Greed for Glory: War Strategy")
            .addTempCacheDir("Greed for Glory")
            .addUsefulCache("Assets")
            .addJunkCache("Downloads")
            .parseCache()

        parsedCache += CachesParser("com.kongregate.mobile.tyrant.google", "Tyrant Unleashed")
            .addTempCacheDir(".kongregate")
            .addJunkCache("data")
            .parseCache()

        parsedCache += CachesParser("com.feelingtouch.dipan.slggameglobal", "Empire:Rome Rising")
            .addTempCacheDir("dipan")
            .addJunkCache("com.feelingtouch.dipan.slggameglobal")
            .parseCache()

        parsedCache += CachesParser("jp.co.ponos.battlecatsen", "The Battle Cats")
            .addTempCacheDir("jp.co.ponos.battlecatsen")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.pixel.gun3d", "Pixel Gun 3D")
            .addTempCacheDir(".EveryplayCache/com.pixel.gun3d")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.madfingergames.deadtrigger2", "DEAD TRIGGER 2")
            .addTempCacheDir(".EveryplayCache/com.madfingergames.deadtrigger2")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("jp.co.applibot.legend.android", "Legend of the Cryptids")
            .addTempCacheDir("Download/legend")
            .addJunkCache("info")
            .parseCache()

        parsedCache += CachesParser("ccom.appspot.scruffapp", "SCRUFF")
            .addTempCacheDir("scruff")
            .addJunkCache(".cache")
            .parseCache()

        parsedCache += CachesParser("com.gamevil.monster.global", "Monster Warlord")
            .addTempCacheDir(".mst_w")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("ppl.unity.JuiceCubesBeta", "Juice Cubes")
            .addTempCacheDir("JuiceCubes")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.symantec.mobilesecurity", "Norton Security and Antivirus")
            .addTempCacheDir(".norton")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("ru.crazybit.experiment", "Island Experiment")
            .addTempCacheDir("ie_crashes")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.nexonm.monstersquad", "Monster Squad")
            .addTempCacheDir("data/com.nexonm.monstersquad")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.nexonm.monstersquad", "Monster Squad")
            .addTempCacheDir("NexonPlay")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.idlegames.eldorad", "Fresh Deck Poker - Live Holdem")
            .addTempCacheDir("com.idlegames.eldorado")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("cn.xender", "Xender, File Transfer & Share", "3.0.0521", 0)
            .addAdditionalPackage("cn.xender.gionee")
            .addAdditionalPackage("cn.xender.karbonn")
            .addAdditionalPackage("cn.xender.solone")
            .addAdditionalPackage("cn.xender.prestig")
            .addAdditionalPackage("cn.xender.leagoo")
            .addTempCacheDir("Xender")
            .addJunkCache(".icon")
            .addJunkCache(".cache")
            .parseCache()

        parsedCache += CachesParser("com.zgz.supervideo", "Video Player for Android")
            .addTempCacheDir("MBSTPH")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.zgz.supervideo", "Video Player for Android")
            .addTempCacheDir("MBSTGO")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("air.com.slotgalaxy", "Slot Galaxy Free Slot Machines")
            .addTempCacheDir("HyprmxShared")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.gameholic.ggplay.tkfy", "Steel Avengers: Scorched Earth")
            .addTempCacheDir("kunlun")
            .addJunkCache("data")
            .parseCache()

        parsedCache += CachesParser("com.netqin.ps", "Vault-Hide SMS, Pics & Videos")
            .addTempCacheDir("ADDownloads")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.netqin.ps", "Vault-Hide SMS, Pics & Videos")
            .addTempCacheDir(".KRSDK")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.netqin.ps", "Vault-Hide SMS, Pics & Videos")
            .addTempCacheDir(".SDKDownloads")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.wordsmobile.zombieroadkill", "Zombie Roadkill 3D")
            .addTempCacheDir(".dmplatform")
            .addJunkCache(".dmgames")
            .parseCache()

        parsedCache += CachesParser("kik.android", "Kik")
            .addTempCacheDir("chatTemp")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("kik.android", "Kik")
            .addTempCacheDir("Kik")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("net.zedge.android", "ZEDGE™ Ringtones & Wallpapers", "4.6.0", 40600010)
            .addTempCacheDir("zedge")
            .addUsefulCache("/")
            .parseCache()

        // The package text ends in "*". fillCachesInfo compares package names with plain equality,
        // so an installed app matches only if its package name equals this text exactly. The base
        // is shared with a later block under another package.
        parsedCache += CachesParser("com.outfit7.mytalking*", "My Talking ...")
            .addTempCacheDir("Kamcord")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("flipboard.app", "Flipboard: Your News Magazine", "3.1.5", 2581)
            .addTempCacheDir("Android/data/flipboard.app")
            .addUsefulCache("files/cache")
            .parseCache()

        parsedCache += CachesParser("com.google.android.apps.magazines", "Google Newsstand", "3.3.1", 2014102707)
            .addTempCacheDir("Android/data/com.google.android.apps.magazines")
            .addUsefulCache("files")
            .parseCache()

        parsedCache += CachesParser("cz.mafra.idnes", "iDNES.cz", "1.4.3", 21)
            .addTempCacheDir("Android/data/cz.mafra.idnes/files")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.ea.games.r3_row", "Real Racing 3", "3.1.0", 0)
            .addTempCacheDir("Android/data/com.ea.games.r3_row/")
            .addUsefulCache(".depot")
            .parseCache()

        parsedCache += CachesParser("com.frogmind.badland", "BADLAND", "1.7173", 217173)
            .addTempCacheDir("Android/data/com.frogmind.badland/files")
            .addJunkCache("audio")
            .parseCache()

        parsedCache += CachesParser("com.tripadvisor.tripadvisor", "TripAdvisor", "5.0-1521886", 21)
            .addTempCacheDir("Android/data/com.tripadvisor.tripadvisor")
            .addUsefulCache("files/MapResources")
            .parseCache()

        // Shares its base directory with an earlier block under another package, so the two
        // entries form a collision group.
        parsedCache += CachesParser("com.hotheadgames.google.free.rawsniper", "Kill Shot", "1.6", 16021401)
            .addTempCacheDir("Kamcord")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("me.pou.app", "Pou", "1.4.67", 212)
            .addTempCacheDir("Pou")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.cheerfulinc.flipagram", "Flipagram", "3.9.4", 4272)
            .addTempCacheDir("Movies/Flipagram Videos")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.mojang.minecraftpe", "Minecraft - Pocket Edition", "0.10.5", 740100501)
            .addTempCacheDir("games/com.mojang")
            .parseCache()

        parsedCache += CachesParser("jp.konami.swfc", "Star Wars Force Collection", "3.0.39", 23)
            .addTempCacheDir("jp.konami.swfc")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.igg.clashoflords2", "Clash of Lords 2", "1.0.174", 1000174)
            .addTempCacheDir("external-sd")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("jp.gree.warofnationsbeta", "War of Nations", "1.9.9", 373)
            .addTempCacheDir("funzio")
            .parseCache()

        parsedCache += CachesParser("com.studiosol.palcomp3", "Palco MP3", "3.1.3", 66)
            .addTempCacheDir("Music/Palco MP3")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.forshared", "4shared", "2.6.1", 559)
            .addTempCacheDir("4SHARED.COM")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.zeroteam.zerolauncher", "ZERO Launcher Fast&Boost&Theme", "2.3", 42)
            .addTempCacheDir("zero")
            .addJunkCache(".cache")
            .addUsefulCache("download")
            .parseCache()

        // Joining "./" produces a path ending in "/./". java.io.File collapses the doubled slash
        // but keeps the "." segment, so the stored path text ends in "/." while still naming the
        // base directory on disk.
        parsedCache += CachesParser("com.zeroteam.zerolauncher", "ZERO Launcher Fast&Boost&Theme", "2.3", 42)
            .addTempCacheDir(".com.zeroteam.zerolauncher")
            .addJunkCache("./")
            .parseCache()

        parsedCache += CachesParser("com.zeroteam.zerolauncher", "ZERO Launcher Fast&Boost&Theme", "2.3", 42)
            .addTempCacheDir(".goproduct")
            .addJunkCache("./")
            .parseCache()

        parsedCache += CachesParser("home.solo.launcher.free", "Solo Launcher", "2.0.8", 124)
            .addTempCacheDir(".solo_preview_wallpaper")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("home.solo.launcher.free", "Solo Launcher", "2.0.8", 124)
            .addTempCacheDir("solowallpaper")
            .addUsefulCache("/")
            .parseCache()

        // This base also appears in an earlier block for the same package. With both matched to
        // the installed package, neither loses directories in checkCacheCollisions.
        parsedCache += CachesParser("home.solo.launcher.free", "Solo Launcher", "2.0.8", 124)
            .addTempCacheDir("SoloLauncher")
            .addUsefulCache("backup")
            .parseCache()

        parsedCache += CachesParser("com.amazon.kindle", "Amazon Kindle", "4.10.0.88", 1143472216)
            .addTempCacheDir("amazon")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.scribd.app.reader0", "Scribd", "3.9.0", 57)
            .addTempCacheDir("document_cache")
            .addUsefulCache("/")
            .parseCache()

        // Two base directories, each followed by a useful "/", are configured in one chain.
        parsedCache += CachesParser("org.coolreader", "Cool Reader")
            .addAdditionalPackage("ebook.epub.download.reader")
            .addTempCacheDir("cr3")
            .addUsefulCache("/")
            .addTempCacheDir(".cr3")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.mobisystems.ubreader_west", "Universal Book Reader", "3.0.567", 567)
            .addTempCacheDir("Mobile Systems/ubreader_west/covers")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.flyersoft.moonreader", "Moon+ Reader", "3.0.5", 305000)
            .addAdditionalPackage("com.flyersoft.moonreaderp")
            .addTempCacheDir("Books/.MoonReader")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.naver.linewebtoon", "LINE Webtoon", "1.3.1", 1310)
            .addTempCacheDir("Android/data/com.naver.linewebtoon/episode_download")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.dena.mj", "Manga Box: Manga App", "1.6.3", 65)
            .addTempCacheDir("MangaBox")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.runtastic.android", "Runtastic", "5.7.1", 122)
            .addTempCacheDir("runtastic/cache")
            .addJunkCache("/")
            .parseCache()

        // The base ends in "/". java.io.File drops the extra slashes when the useful "/" is
        // joined, so the Cache path is the base directory itself.
        parsedCache += CachesParser("com.freeletics.lite", "Freeletics", "2.5", 50)
            .addTempCacheDir("Android/data/com.freeletics.lite/files/Movies/")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.notabasement.mangarock.android.titan", "Manga Rock", "1.9.2", 30)
            .addTempCacheDir("Android/data/com.notabasement.mangarock.android.titan/files")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.marvel.comics", "Marvel Comics", "3.6.5.36502", 37033)
            .addTempCacheDir("Android/data/com.marvel.comics/library")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.dccomics.comics", "DC Comics", "3.6.5.36502", 37033)
            .addTempCacheDir("Android/data/com.dccomics.comics/library")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.iconology.comics", "comiXology", "3.6.5.36502", 37033)
            .addTempCacheDir("Android/data/com.iconology.comics/library")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.darkhorse.digital", "Dark Horse Comics", "1.3.8", 14017)
            .addTempCacheDir("Android/data/com.darkhorse.digital/files/books")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.babbel.mobile.android.en", "Babbel – Learn Languages", "5.2.1", 80)
            .addTempCacheDir("Android/data/com.babbel.mobile.android.en/files/.images")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.babbel.mobile.android.en", "Babbel – Learn Languages", "5.2.1", 80)
            .addTempCacheDir("Android/data/com.babbel.mobile.android.en/files/.sounds")
            .addUsefulCache("/")
            .parseCache()

        // This base lies inside the base of an earlier block for the same package, whose junk "/"
        // covers it. Because getCacheSize only checks nesting within one AppCache, files here can
        // be counted by both entries.
        parsedCache += CachesParser("com.quvideo.xiaoying", "VivaVideo: Free Video Editor", "4.1.2", 68)
            .addTempCacheDir("XiaoYing/Templates")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.quvideo.xiaoying", "VivaVideo: Free Video Editor", "4.1.2", 68)
            .addTempCacheDir("XiaoYing/.private/.templates2")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.movisoftnew.videoeditor", "Video Editor", "2.0", 12)
            .addTempCacheDir("1VideoEditor")
            .addUsefulCache("/")
            .parseCache()

        // Same package as the previous block, different base. The result is a separate AppCache
        // entry.
        parsedCache += CachesParser("com.movisoftnew.videoeditor", "Video Editor", "2.0", 12)
            .addTempCacheDir("xvideo/imgcache")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.musixmatch.android.lyrify", "Musicxmatch", "4.4.7", 2015031101)
            .addTempCacheDir("gracenote")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.famousbluemedia.yokee", "Karaoke Sing And Record", "2.0.148", 148)
            .addTempCacheDir("Yokee")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.evernote", "Evernote")
            .addTempCacheDir("Android/data/com.evernote/files")
            .addJunkCache("Temp")
            .parseCache()

        parsedCache += CachesParser("com.soundcloud.android", "SoundCloud")
            .addTempCacheDir("Android/data/com.soundcloud.android/files")
            .addJunkCache("skippy")
            .parseCache()

        parsedCache += CachesParser("com.ninegag.android.app", "9GAG FUN")
            .addTempCacheDir("Android/data/com.ninegag.android.app/files")
            .addJunkCache("mp4s")
            .addJunkCache("gifs")
            .addJunkCache("images")
            .addJunkCache("gags")
            .parseCache()

        parsedCache += CachesParser("com.samsung.samsungcatalog", "SAMSUNG TV & Remote (IR)")
            .addTempCacheDir("samsungtvapp")
            .addUsefulCache("/")
            .parseCache()

        parsedCache += CachesParser("com.ea.game.nfs14_row", "Need for Speed No Limits", "1.0.48", 2280)
            .parseCache()

        parsedCache += CachesParser("cz.aponia.bor3", "GPS Navigation BE-ON-ROAD", "15.9.6")
            .addTempCacheDir("BeOnRoad")
            .parseCache()

        parsedCache += CachesParser("jp.united.app.cocoppa", "icon wallpaper dressup-CocoPPa", "3.3.4")
            .addTempCacheDir("CocoPPa")
            .parseCache()

        // The base text ends in a space, and that space is part of the directory name that
        // fillCaches looks up.
        parsedCache += CachesParser("com.adi.remote.phone", "Smart TV Remote", "3.1.3")
            .addTempCacheDir("smarttv_channels ")
            .parseCache()

        parsedCache += CachesParser("powercam.activity", "Wondershare PowerCam", "3.1.2.151019")
            .addTempCacheDir("PowerCam")
            .addJunkCache("Log")
            .addUsefulCache("Image")
            .addUsefulCache("Original")
            .parseCache()

        parsedCache += CachesParser("com.zeptolab.ctrexperiments.ads", "Cut the Rope: Experiments FREE", "1.7.9")
            .addTempCacheDir("ZeptoLab")
            .parseCache()

        parsedCache += CachesParser("com.nqmobile.antivirus20", "NQ Mobile Security & Antivirus", "8.1.18.00")
            .addTempCacheDir("netqin")
            .parseCache()

        parsedCache += CachesParser("com.gau.go.launcherex", "GO Launcher -Theme & Wallpaper", "1.16")
            .addTempCacheDir(".com.gau.go.launcherex")
            .parseCache()

        parsedCache += CachesParser("com.gamestar.pianoperfect", "Walk Band - Music Studio", "6.6.0")
            .addTempCacheDir("PerfectPiano")
            .parseCache()

        parsedCache += CachesParser("com.motionone.stickit", "StickIt! - Photo Sticker Maker", "1.4.6")
            .addTempCacheDir("StickIt")
            .addUsefulCache("StickItImage")
            .parseCache()

        parsedCache += CachesParser("com.doodlejoy.studio.kidsdoojoy", "Kids Doodle - Color & Draw", "1.6.2")
            .addTempCacheDir("kidsdoo")
            .addJunkCache(".thumb")
            .parseCache()

        parsedCache += CachesParser("com.lx.launcher8", "WP Launcher （Launcher 8）", "3.1.9")
            .addTempCacheDir("LauncherWP8")
            .parseCache()

        parsedCache += CachesParser("jp.naver.lineplay.android", "LINE PLAY - Your Avatar World", "3.7.0.0")
            .addTempCacheDir("LINE PLAY")
            .addJunkCache("lp_temp")
            .parseCache()

        parsedCache += CachesParser("com.apostek.SlotMachine", "Slot Machine - FREE Casino", "7.9.3")
            .addTempCacheDir("Slotmachine")
            .parseCache()

        parsedCache += CachesParser("lg.uplusbox", "U+Box", "4.1.0")
            .addTempCacheDir("UplusBox")
            .addJunkCache(".temp")
            .parseCache()

        parsedCache += CachesParser("ymst.android.fxcamera", "FxCamera - a free camera app", "3.4.6")
            .addTempCacheDir(".FxCameraTmp")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("air.com.playtika.slotomania", "Slotomania - Free Casino Slots", "2.18.0")
            .addTempCacheDir("Slotomania")
            .addJunkCache("Logs")
            .parseCache()

        parsedCache += CachesParser("com.appspot.swisscodemonkeys.bald", "Make Me Bald", "2.4")
            .addTempCacheDir("bald")
            .addJunkCache("templates")
            .addUsefulCache("gallery")
            .parseCache()

        parsedCache += CachesParser("com.progimax.airhorn.free", "Stadium Horn", "10.0")
            .addTempCacheDir("progimax")
            .parseCache()

        parsedCache += CachesParser("com.quran.labs.androidquran", "Quran for Android", "2.6.7-p4")
            .addTempCacheDir("quran_android")
            .parseCache()

        parsedCache += CachesParser("com.popularapp.periodcalendar", "Period Calendar / Tracker", "1.5513.112")
            .addTempCacheDir("PeriodCalendar")
            .parseCache()

        parsedCache += CachesParser("com.xinmei365.font", "HiFont - Cool Font Text Free", "5.2.7")
            .addTempCacheDir("font")
            .addJunkCache("cache")
            .parseCache()

        // The package text ends in ".*". Matching in fillCachesInfo is exact equality against
        // ParsedCache.packageName.
        parsedCache += CachesParser("uk.co.aifactory.*", "AI Factory")
            .addTempCacheDir("AI Factory Stats")
            .parseCache()

        parsedCache += CachesParser("smpxg.*", "Smartpix Games")
            .addTempCacheDir("Smartpix Games")
            .parseCache()

        parsedCache += CachesParser("com.snkplaymore.android003 ", "METAL SLUG DEFENSE", "1.37.0")
            .addTempCacheDir("com.snkplaymore.android003 ")
            .parseCache()

        parsedCache += CachesParser("com.mohitdev.minebuild", "Minebuild", "4.6.4")
            .addTempCacheDir("MineBuild")
            .parseCache()

        parsedCache += CachesParser("com.zinio.mobile.android.reader", "Zinio: 5000+ Digital Magazines", "2.8.1")
            .addTempCacheDir("com.zinio.mobile.android.reader")
            .parseCache()

        parsedCache += CachesParser("com.campmobile.android.linedeco", "Wallpapers, Icons - LINE DECO", "2.9.7")
            .addTempCacheDir("LINEDECO")
            .addJunkCache("cache")
            .addJunkCache("cache2")
            .parseCache()

        parsedCache += CachesParser("com.yahoo.mobile.client.android.weather", "Yahoo Weather", "1.5.3")
            .addTempCacheDir("yahoo/weather")
            .addJunkCache("imgCache")
            .parseCache()

        parsedCache += CachesParser("com.xvideostudio.videoeditor", "VideoShow: Video Editor &Maker", "5.0.5 rc")
            .addTempCacheDir(".1Videoshow")
            .parseCache()

        parsedCache += CachesParser("com.hotdog.tinybattle", "Every Game Season 2 for Kakao", "2.2.11")
            .addTempCacheDir("Every Games2")
            .parseCache()

        parsedCache += CachesParser("ginlemon.flowerfree", "Smart Launcher 3", "3.10.29")
            .addTempCacheDir(".smartlauncher")
            .parseCache()

        parsedCache += CachesParser("com.jrtstudio.AnotherMusicPlayer", "Music Player : Rocket Player")
            .addTempCacheDir("RocketPlayer")
            .parseCache()

        parsedCache += CachesParser("chat.ola.vn", "Ola", "1.1.93")
            .addTempCacheDir("Ola")
            .addJunkCache(".cached")
            .parseCache()

        // This base text reappears later under another package name, so the two entries form a
        // collision group when either has a positive size.
        parsedCache += CachesParser("ru.yandex.yandexmaps", "Yandex.Maps", "3.84")
            .addTempCacheDir("yandexmaps")
            .parseCache()

        parsedCache += CachesParser("com.autodesk.autocadws", "AutoCAD 360", "3.1.7")
            .addTempCacheDir("com.autodesk.autocadws")
            .parseCache()

        parsedCache += CachesParser("com.csst.ecdict", "英漢字典 EC Dictionary", "8.6")
            .addTempCacheDir("ecdict")
            .parseCache()

        parsedCache += CachesParser("com.baviux.voicechanger", "Voice changer with effects", "3.1.15")
            .addTempCacheDir("VoiceChangerWE")
            .addJunkCache(".tmp")
            .parseCache()

        parsedCache += CachesParser("com.photofunia.android", "PhotoFunia", "3.9.6")
            .addTempCacheDir("PhotoFunia")
            .addJunkCache(".cache")
            .parseCache()

        parsedCache += CachesParser("com.munets.android.bell365hybrid", "벨365 스마트폰컬러링")
            .addTempCacheDir("bell365")
            .parseCache()

        parsedCache += CachesParser("mominis.Generic_Android.Ninja_Chicken", "Ninja Chicken", "1.8.0")
            .addTempCacheDir(".mominis_playscape")
            .parseCache()

        parsedCache += CachesParser("com.beatronik.djstudiodemo", "DJ Studio 5 - Free music mixer", "5.1.6")
            .addTempCacheDir("djstudio")
            .parseCache()

        parsedCache += CachesParser("kr.co.tictocplus", "Tictoc - Free SMS & Text", "4.0.13")
            .addTempCacheDir("tictocplus")
            .addJunkCache(".tmp")
            .addJunkCache(".cropTemp")
            .addJunkCache(".webCache")
            .parseCache()

        parsedCache += CachesParser("com.megirl.tvmgGOO", "Teen Vogue Me Girl", "1.0.30")
            .addTempCacheDir("data/.com.megirl.tvmg")
            .parseCache()

        parsedCache += CachesParser("com.citc.weather", "Eye In Sky Weather", "4.5")
            .addTempCacheDir("Android/data/com.citc.weather")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("appinventor.ai_Yousefodeh1.tvquran", "TvQuran", "3.5")
            .addTempCacheDir("MP3Quran")
            .parseCache()

        parsedCache += CachesParser("com.ackmi.the_hinterlands", "The HinterLands: Mining Game", "0.413")
            .addTempCacheDir("game/ackmi/thehinterlands")
            .parseCache()

        parsedCache += CachesParser("com.fatowl.screensprofree", "HD Video Live Wallpapers", "3.01")
            .addTempCacheDir("ScreensProFree")
            .parseCache()

        parsedCache += CachesParser("jp.co.valsior.resizer", "images easy resizer&JPG ⇔ PNG", "1.3.0")
            .addTempCacheDir("imagesEasyResizer")
            .addJunkCache("tmp")
            .parseCache()

        parsedCache += CachesParser("com.gau.go.dynamicscreen.egg", "Pululu Cute Pet Casual Game", "1.53")
            .addTempCacheDir("Pululu")
            .parseCache()

        parsedCache += CachesParser("somarmeteorologia.com.br", "Tempo Agora - 10 days forecast", "1.5")
            .addTempCacheDir("TTImages_cache")
            .parseCache()

        parsedCache += CachesParser("com.tndev.weddingframes", "Love Photo Frames", "1.3.4")
            .addTempCacheDir("photoframes")
            .parseCache()

        parsedCache += CachesParser("com.zeoxy", "ZeoRing - Ringtone Editor", "1.4.2")
            .addTempCacheDir("ZeoRing")
            .addJunkCache("tmp")
            .parseCache()

        parsedCache += CachesParser("com.nzn.baixaki", "Baixaki", "2.2.9")
            .addTempCacheDir("baixaki")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.live365.mobile.android", "Live365 Radio")
            .addTempCacheDir("live365")
            .parseCache()

        parsedCache += CachesParser("com.app.hero.ui", "K歌达人(K歌達人 )")
            .addTempCacheDir("heroOK")
            .parseCache()

        parsedCache += CachesParser("com.codesector.maverick.lite", "Maverick: GPS Navigation", "2.7.4")
            .addTempCacheDir("Maverick")
            .parseCache()

        parsedCache += CachesParser("com.spilgames.fashionpartydressup", "Me Girl Dress Up", "1.7.1")
            .addTempCacheDir("data/.com.spilgames.fashionpartydressup")
            .parseCache()

        // Shares its base with an earlier block under another package. If only one of the two is
        // installed, the other entry loses the paths the installed one holds.
        parsedCache += CachesParser("ru.auto.ara", "Авто.ру — продать и купить")
            .addTempCacheDir("yandexmaps")
            .parseCache()

        parsedCache += CachesParser("com.boyaa.fben", "Boyaa Texas Poker", "5.0.0")
            .addTempCacheDir(".boyaa/com.boyaa.fben")
            .addJunkCache("CacheImages")
            .parseCache()

        parsedCache += CachesParser("com.lifesofts.photo.lifeframes", "Life Photo Frames", "1.1.6")
            .addTempCacheDir("Pictures/lifesofts_life_frames")
            .addJunkCache("thumbs")
            .parseCache()

        parsedCache += CachesParser("com.makonda.blic", "Blic", "2.2.2")
            .addTempCacheDir("com.makonda.blic")
            .parseCache()

        parsedCache += CachesParser("com.runtastic.android.roadbike.lite", "Runtastic Road Bike Tracker")
            .addTempCacheDir("roadbike/cache")
            .parseCache()

        parsedCache += CachesParser("ch.sbb.mobile.android.b2c", "SBB Mobile", "5.2")
            .addTempCacheDir("sbbmobile-b2c")
            .parseCache()

        parsedCache += CachesParser("com.mix1009.ringtoneat", "Ringtone Architect", "1.18")
            .addTempCacheDir("RingtoneArchtect")
            .parseCache()

        parsedCache += CachesParser("com.rcplatform.nocrop", "No Crop & Square for Instagram", "3.0.5")
            .addTempCacheDir("NoCrop")
            .addJunkCache(".temp")
            .parseCache()

        parsedCache += CachesParser("com.altermyth.bima.tablet", "BimaTRI", "1.6.0")
            .addTempCacheDir("bima_temp")
            .addJunkCache("/")
            .parseCache()

        parsedCache += CachesParser("com.rubycell.perfectguitar", "Guitar +")
            .addTempCacheDir("com.rubycell.perfectguitar")
            .parseCache()

        parsedCache += CachesParser("app.diaryfree", "Private DIARY Free", "5.3")
            .addTempCacheDir("PrivateDiary/Media")
            .addJunkCache("TEMP")
            .parseCache()

        parsedCache += CachesParser("com.feelingtouch.dragon.ice", "Dragon Hunter", "1.03")
            .addTempCacheDir("youmicache")
            .parseCache()

        parsedCache += CachesParser("com.dldev.photo.kidframes", "Lovely Kid Frames", "1.0.6")
            .addTempCacheDir("Kid Frames")
            .addJunkCache("temp")
            .parseCache()

        parsedCache += CachesParser("com.speakingpal.speechtrainer.sp", "Learn English, Speak English", "3.0.146")
            .addTempCacheDir("SpeakingPal_239_1")
            .parseCache()

        parsedCache += CachesParser("com.maildroid", "MailDroid - Free Email App", "4.12")
            .addTempCacheDir("com.maildroid")
            .parseCache()

        parsedCache += CachesParser("com.enfeel.birzzle", "Birzzle")
            .addTempCacheDir("Birzzle")
            .parseCache()

        parsedCache += CachesParser("com.adamrocker.android.input.simeji", "Simeji Japanese Input + Emoji", "9.0.2")
            .addTempCacheDir("Simeji")
            .addJunkCache("image_cache")
            .parseCache()

        parsedCache += CachesParser("com.masarat.salati", "صلاتك Salatuk (Prayer time)", "2.2.10")
            .addTempCacheDir(".salatuk")
            .parseCache()

        parsedCache += CachesParser("com.motionportrait.ZombieBooth", "ZombieBooth", "4.41")
            .addTempCacheDir("ZombieBooth")
            .parseCache()

        parsedCache += CachesParser("com.nimbuzz", "Nimbuzz Messenger / Free Calls")
            .addTempCacheDir("nimbuzz")
            .addJunkCache("LOGS")
            .parseCache()

        parsedCache += CachesParser("com.ImaginationUnlimited.instaframe", "Lipix - Photo Collage & Editor", "1.3.3")
            .addTempCacheDir("instaframe")
            .parseCache()

        parsedCache += CachesParser("com.arcsoft.perfect365", "Perfect365: One-Tap Makeover")
            .addTempCacheDir(".com.arcsoft.perfect365")
            .parseCache()

        parsedCache += CachesParser("org.geometerplus.zlibrary.ui.android", "FBReader")
            .addTempCacheDir("Books/data.fbreader.org")
            .parseCache()

        parsedCache += CachesParser("com.tndev.collageart", "Photo Collages Camera", "1.4.2")
            .addTempCacheDir("data/stamps")
            .parseCache()

        parsedCache += CachesParser("com.p1.chompsms", "chomp SMS", "7.08")
            .addTempCacheDir("chomp")
            .parseCache()

        parsedCache += CachesParser("ht.nct", "NhacCuaTui", "5.3.4")
            .addTempCacheDir("NCT")
            .parseCache()

        parsedCache += CachesParser("com.gau.go.toucherpro", "Toucher Pro", "1.16")
            .addTempCacheDir("AppGame/Toucher")
            .parseCache()

        parsedCache += CachesParser("com.instanza.cocovoice", "Coco", "7.4.3")
            .addTempCacheDir("com.instanza.cocovoice")
            .addJunkCache(".temp")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.tap4fun.galaxyempire2_android", "Galaxy Legend", "1.5.9")
            .addTempCacheDir("tap4fun/galaxylegend")
            .parseCache()

        parsedCache += CachesParser("com.jrummy.root.browserfree", "Root Browser", "2.2.3")
            .addTempCacheDir("romtoolbox")
            .parseCache()

        parsedCache += CachesParser("com.rageconsulting.android.lightflowlite", "Light Flow Lite - LED Control", "3.55.7")
            .addTempCacheDir("lightflow")
            .addJunkCache("tmp")
            .parseCache()

        parsedCache += CachesParser("com.mixzing.basic", "MixZing Music Player", "4.4.1")
            .addTempCacheDir(".mixzing")
            .parseCache()

        parsedCache += CachesParser("com.yahoo.mobile.client.android.yahoo", "Yahoo - News, Sports & More")
            .addTempCacheDir("yahoo/yahoo")
            .parseCache()

        parsedCache += CachesParser("com.kugou.android", "Kugou Music", "7.9.9")
            .addTempCacheDir("kugou")
            .parseCache()

        parsedCache += CachesParser("com.wargames.gd", "Galaxy Defense", "1.2.3")
            .addTempCacheDir("crosspromotion")
            .parseCache()

        parsedCache += CachesParser("com.morrison.gallerylocklite", "Gallery Lock (Hide pictures)", "4.9")
            .addTempCacheDir(".GalleryLock")
            .parseCache()

        parsedCache += CachesParser("com.phellax.drum", "Drum kit", "20150928")
            .addTempCacheDir("Drum kit")
            .parseCache()

        parsedCache += CachesParser("com.icecoldapps.screenshotultimate", "Screenshot Ultimate", "2.9.24")
            .addTempCacheDir("screenshotultimate")
            .addJunkCache("temp")
            .parseCache()

        parsedCache += CachesParser("vn.esse.bodysymbol", "body symbol", "1.45")
            .addTempCacheDir(".bodysymbol")
            .addJunkCache("tmp")
            .parseCache()

        parsedCache += CachesParser("com.sri.mobilenumberlocator", "Mobile Number Locator", "7.6.7")
            .addTempCacheDir("JsonParseTutorialCache")
            .parseCache()

        parsedCache += CachesParser("com.mw.slotsroyale", "Slots Royale - Slot Machines")
            .addTempCacheDir(".Slots_Royale_N2")
            .parseCache()

        parsedCache += CachesParser("com.droid27.transparentclockweather", "Transparent clock & weather", "0.85.12.04")
            .addTempCacheDir("TransparentClockWeather")
            .parseCache()

        parsedCache += CachesParser("de.softxperience.android.noteeverything", "Note Everything", "4.2.9b")
            .addTempCacheDir("noteeverything")
            .parseCache()

        parsedCache += CachesParser("com.qisiemoji.inputmethod", "Kika Emoji Keyboard - GIF Free")
            .addTempCacheDir("Kika Keyboard")
            .addJunkCache("cache")
            .addJunkCache("temp")
            .parseCache()

        parsedCache += CachesParser("tv.pps.tpad", "PPS影音HD")
            .addTempCacheDir(".pps")
            .parseCache()

        parsedCache += CachesParser("com.appspot.swisscodemonkeys.steam", "Steamy Window", "3.5")
            .addTempCacheDir("Steamy Window")
            .parseCache()

        parsedCache += CachesParser("com.jiwire.android.finder", "WiFi Finder")
            .addTempCacheDir("jiwire")
            .parseCache()

        parsedCache += CachesParser("xcxin.filexpert", "File Expert with Clouds", "2.3.2")
            .addTempCacheDir(".FileExpert")
            .parseCache()

        parsedCache += CachesParser("net.daum.android.webtoon", "다음 웹툰 - Daum Webtoon", "1.1.6")
            .addTempCacheDir(".ValuePotion")
            .parseCache()

        parsedCache += CachesParser("com.picmix.mobile", "PicMix - Collage Photo Maker", "6.6.5")
            .addTempCacheDir("PicMix")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.rocketmind.fishing", "Big Sport Fishing 3D Lite", "1.79")
            .addTempCacheDir("rocketmind")
            .parseCache()

        parsedCache += CachesParser("com.dl.love.frames", "Love Photo Frames", "1.3.4")
            .addTempCacheDir("Love Photo Frames")
            .addJunkCache("temp")
            .parseCache()

        parsedCache += CachesParser("com.guidedways.iQuran*", "iQuran", "2.5.4")
            .addTempCacheDir("iQuran")
            .parseCache()

        parsedCache += CachesParser("com.browan.freeppmobile.android", "FreePP", "3.7.1.452")
            .addTempCacheDir("freepp")
            .parseCache()

        parsedCache += CachesParser("com.game.JewelsStar2", "Jewels Star 2", "1.5")
            .addTempCacheDir("itreegamer")
            .parseCache()

        parsedCache += CachesParser("slide.colorSplashFX", "Color Splash FX", "1.4.0")
            .addTempCacheDir("ColorSplashFX")
            .addJunkCache(".temp")
            .parseCache()

        parsedCache += CachesParser("com.socialnmobile.colordict", "ColorDict Dictionary", "4.4.1")
            .addTempCacheDir("dictdata")
            .addUsefulCache("dict")
            .parseCache()

        parsedCache += CachesParser("com.nbcuni.universal.talkingted", "Talking Ted LITE", "4.0.0")
            .addTempCacheDir("TED")
            .addUsefulCache("Media")
            .parseCache()

        parsedCache += CachesParser("com.cfinc.iconkisekae", "icon dress-up free ★ icoron")
            .addTempCacheDir("com.cfinc.IconKisekae")
            .parseCache()

        parsedCache += CachesParser("uk.co.sevendigital.android", "7digital Music Store", "6.55")
            .addTempCacheDir("7digital")
            .parseCache()

        parsedCache += CachesParser("com.tndev.funnyframes", "Funny Camera", "3.0.2")
            .addTempCacheDir("photoframes")
            .parseCache()

        parsedCache += CachesParser("com.magix.camera_mx", "Camera MX", "3.3.903")
            .addTempCacheDir("Camera MX")
            .addJunkCache(".tmp")
            .addJunkCache("FileCache")
            .parseCache()

        parsedCache += CachesParser("com.youthhr.phonto", "Phonto - Text on Photos", "1.7.2")
            .addTempCacheDir("Phonto")
            .addJunkCache("tmp")
            .parseCache()

        parsedCache += CachesParser("com.gamevil.bb2012.global", "Baseball Superstars® 2012", "1.1.5")
            .addTempCacheDir("tapjoy")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.opendoorstudios.ds4droid", "nds4droid", "46")
            .addTempCacheDir("nds4droid")
            .parseCache()

        parsedCache += CachesParser("com.intsig.BCRLite", "CamCard Free - Business Card R")
            .addTempCacheDir("bcr")
            .addJunkCache(".tmp")
            .parseCache()

        parsedCache += CachesParser("com.rookiestudio.perfectviewer", "Perfect Viewer", "2.7.2.2")
            .addTempCacheDir("PerfectViewer")
            .addJunkCache("temp")
            .parseCache()

        parsedCache += CachesParser("info.rguide.tpmrt", "台北捷運 Taipei Metro (MRT)", "6.5.8")
            .addTempCacheDir(".rGuide")
            .parseCache()

        parsedCache += CachesParser("com.mobile9.market.ggs", "DECO - themes,wallpapers,games")
            .addTempCacheDir("com.mobile9.market.ggs")
            .parseCache()

        parsedCache += CachesParser("net.cj.cjhv.gs.tving", "티빙(tving) - 실시간TV,방송VOD,영화VOD")
            .addTempCacheDir(".wcorp")
            .parseCache()

        parsedCache += CachesParser("com.dl.wedding.frames", "Wedding Photo Frames", "1.3")
            .addTempCacheDir("Wedding Photo Frames")
            .addJunkCache("temp")
            .parseCache()

        parsedCache += CachesParser("com.nyxcore.chalang", "Conversation Translator", "1.13")
            .addTempCacheDir("data/chalang")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.uqee.lying.maingameHanguo", "아이러브삼국지 for Kakao", "4.1.81")
            .addTempCacheDir("wly_hanguo_download")
            .parseCache()

        parsedCache += CachesParser("com.barbie.lifehub", "Barbie Life", "1.6.0")
            .addTempCacheDir("Data/BLH")
            .parseCache()

        parsedCache += CachesParser("com.bubblesoft.android.bubbleupnp", "BubbleUPnP for DLNA/Chromecast", "2.5.4")
            .addTempCacheDir("BubbleUPnP")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("mobi.beyondpod", "BeyondPod Podcast Manager")
            .addTempCacheDir("BeyondPod")
            .addJunkCache("RSSCache")
            .parseCache()

        parsedCache += CachesParser("com.doodlejoy.colorbook.princess", "Princess Coloring Book", "1.3.5")
            .addTempCacheDir("color_princess")
            .parseCache()

        parsedCache += CachesParser("kr.co.AUsoft.MergeMasterCouple", "합성의 달인 커플 (사진합성어플 연인 친구 카카오톡전송")
            .addTempCacheDir("ausoft")
            .parseCache()

        parsedCache += CachesParser("com.insasofttech.TattooCam", "TattooCam: Virtual Tattoo", "2.1.5")
            .addTempCacheDir("TattooCam")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.boyaa.lordland.fb", "\u535a\u96c5\u9b25\u5730\u4e3b\uff08\u652f\u6301\u7669\u5b50\u73a9\u6cd5\uff09")
            .addTempCacheDir(".com.boyaa.lordland.fb")
            .parseCache()

        parsedCache += CachesParser("com.qiigame.flocker.global", "Locker Master- DIY Lock Screen", "2.18")
            .addTempCacheDir("FLOCKER.DIY")
            .addJunkCache("cache")
            .parseCache()

        parsedCache += CachesParser("com.deped.GloboMaisAndroid", "Globo", "2.10.1")
            .addTempCacheDir("sync2ad")
            .parseCache()

        parsedCache += CachesParser("org.dayup.gnotes", "GNotes - Note everything", "1.0.20")
            .addTempCacheDir(".GNotes")
            .addJunkCache("tmp")
            .parseCache()

        parsedCache += CachesParser("dk.nindroid.rss", "Floating Image", "3.4.27")
            .addTempCacheDir("floatingImage")
            .addJunkCache(".exploreCache")
            .parseCache()

        parsedCache += CachesParser("com.longjiang.kr", "\uba85\ub791\uc0bc\uad6d")
            .addTempCacheDir("com.longjiang.kr")
            .parseCache()

        parsedCache += CachesParser("com.wistone.war2victory.nen", "War 2 Victory", "2.6.1")
            .addTempCacheDir(".v2w")
            .parseCache()

        parsedCache += CachesParser("com.mplusapp", "M+ Messenger", "2.9.604")
            .addTempCacheDir("Message+")
            .parseCache()

        parsedCache += CachesParser("com.droidpower.phisics.dino", "Feed Me", "1.3.4")
            .addTempCacheDir(".droidga")
            .parseCache()

        parsedCache += CachesParser("jp.sblo.pandora.jota", "Jota Text Editor", "0.2.35")
            .addTempCacheDir(".jota")
            .parseCache()

        parsedCache += CachesParser("br.com.tecnonutri.app", "Tecnonutri", "3.0.5.3")
            .addTempCacheDir("Tecnonutri")
            .parseCache()

        parsedCache += CachesParser("com.sinyee.babybus.number", "My Numbers - Free for kids", "8.5")
            .addTempCacheDir("com.sinyee.babybus")
            .parseCache()

        parsedCache += CachesParser("com.ldw.android.vf.lite", "Virtual Families Lite")
            .addTempCacheDir("com.ldw.android.vf.lite")
            .parseCache()

        parsedCache += CachesParser("com.magnifis.parking", "Robin - the Siri Challenger", "4.353")
            .addTempCacheDir(".MagnifisRobin")
            .parseCache()

        parsedCache += CachesParser("com.bicore.smastersgen", "SUMMON MASTERS - Sword Dancing", "1.0.8")
            .addTempCacheDir("SMastersG_EN ")
            .parseCache()

        parsedCache += CachesParser("jp.co.rakuten.travel.andro", "Rakuten Travel", "6.1.0.4")
            .addTempCacheDir("RakutenTravel")
            .parseCache()

        parsedCache += CachesParser("com.xvideostudio.videoeditorprofree", "VideoShowLab:Free Video Editor", "5.1.0")
            .addTempCacheDir(".1Videoshow")
            .parseCache()

        parsedCache += CachesParser("com.quizzes.country.flag.trivia", "Geography Quiz Game", "4.3")
            .addTempCacheDir("com.quizzes.country.flag.trivia")
            .parseCache()

        parsedCache += CachesParser("com.foxit.mobile.pdf.lite", "Foxit MobilePDF - PDF Reader", "3.6.0.1117")
            .addTempCacheDir("Foxit")
            .parseCache()

        parsedCache += CachesParser("jp.ebookjapan.ebireader", "e-book/Manga reader ebiReader", "2.4.8.0")
            .addTempCacheDir("jp.ebookjapan ")
            .parseCache()

        // An empty third argument and 0 are passed, and no base directory is configured in this
        // chain.
        parsedCache += CachesParser("com.cibc.android.mobi", "CIBC Mobile Banking", "", 0)
            .parseCache()

        parsedCache += CachesParser("com.theappspod.dayjournal", "Day Journal", "")
            .addTempCacheDir("DayJournal")
            .parseCache()

        // Several useful siblings under one base. None is nested in another, so each is measured
        // over its full tree.
        parsedCache += CachesParser("cz.seznam.mapy", "Mapy.cz")
            .addTempCacheDir("Android/data/cz.seznam.mapy/files")
            .addUsefulCache("mapcontrol-1")
            .addUsefulCache("offlinerouting-1")
            .addUsefulCache("poisearch-2")
            .addUsefulCache("regionsearch-2")
            .parseCache()

        // Debug logging through Timber; a null packageName is printed as "null" by the string
        // template.
        parsedCache.forEach {
            Timber.d("Parsed caches: ${it.packageName}")
        }

        // Returned in insertion order, and fillCachesInfo keeps that order for the AppCache list.
        return parsedCache
    }

    /**
     * An extension on CachesParser that returns the same builder, so a chain continues after it.
     * Several folders are added as excluded and then have a "Sent" subfolder added as useful. In
     * fillCaches both become Cache objects, and getCacheSize gives the parent only its top-level
     * files. Two of the folders are listed as both useful and excluded. The shared junkCachesPath
     * set in fillCaches lets the excluded phase, which runs first, record them, and the useful
     * phase then skips them.
     */
    private fun CachesParser.addWhatsAppData() = this
        .addUsefulCache("Profile Pictures")
        .addUsefulCache("Media/WallPaper")
        .addUsefulCache("Media/WhatsApp Animated Gifs")
        .addUsefulCache("Media/WhatsApp Audio")
        .addUsefulCache("Media/WhatsApp Documents")
        .addUsefulCache("Media/WhatsApp Stickers")
        .addUsefulCache(".Shared")
        .addExcludedCache("Media/WhatsApp Images")
        .addUsefulCache("Media/WhatsApp Images/Sent")
        .addExcludedCache("Media/WhatsApp Video")
        .addUsefulCache("Media/WhatsApp Video/Sent")
        .addExcludedCache("Media/WhatsApp Audio")
        .addUsefulCache("Media/WhatsApp Audio/Sent")
        .addExcludedCache("Media/WhatsApp Documents")
        .addUsefulCache("Media/WhatsApp Documents/Sent")
        .addUsefulCache("Media/WhatsApp Voice Notes")
        .addUsefulCache("Media/WhatsApp Profile Photos")

    /**
     * For each AppCache, builds full paths from the ParsedCache base and its three subdirectory
     * lists, in the order junk, excluded, useful. Each existing path becomes at most one Cache per
     * entry. Once all three phases are done, every Cache is given its size by getCacheSize, and
     * the list is appended to AppCache.caches.
     */
    private fun fillCaches(appCache: List<AppCache>) {
        for (cache in appCache) {
            // Reset per entry, so duplicate removal and nesting apply only within one AppCache.
            // Two entries with the same base can each hold a Cache for the same directory, and
            // checkCacheCollisions deals with that afterwards.
            val foundCaches = mutableListOf<Cache>()
            // Holds File.path of every directory already recorded for this entry and is shared by
            // all three phases. A path listed under more than one kind is kept only by the first
            // phase that finds it.
            val junkCachesPath = hashSetOf<String>()
            // The junk paths go into an ArrayList, which keeps catalog order and allows repeated
            // text; repeats are caught by the junkCachesPath check. The excluded and useful phases
            // use HashSets instead, which drop repeated text but iterate in no defined order.
            arrayListOf<String>().run {
                cache.parsedCache.junkCache.forEach {
                    // Example: base "TestAppDir2" becomes "/TestAppDir2", and with junk "cache"
                    // the text is "/TestAppDir2/cache". If mainDirectory is "/storage/emulated/0",
                    // the lookup is "/storage/emulated/0/TestAppDir2/cache". A null base passes
                    // through preparePath as null and is concatenated as the text "null".
                    this.add(cache.parsedCache.path.preparePath() + "/" + it.junkDir)
                }
                this.forEach {
                    // exists() is true for regular files as well as directories, so a file at a
                    // listed path also becomes a Cache. getCacheSize then reports 0 for it,
                    // because listFiles returns null on a non-directory. File normalizes doubled
                    // slashes, so file.path is the form compared against the set.
                    File(mainDirectory.absolutePath + it).takeIf { file -> file.exists() && !junkCachesPath.contains(file.path) }?.let { file ->
                        foundCaches.add(Cache(file))
                        // Recording the normalized path here is what keeps the excluded and useful
                        // phases from adding the same directory again.
                        junkCachesPath.add(file.path)
                    }
                }
            }
            // A HashSet collapses repeated excluded text before any lookup; its iteration order is
            // unspecified.
            hashSetOf<String>().run {
                cache.parsedCache.excludedCache.forEach {
                    this.add(cache.parsedCache.path.preparePath() + "/" + it.excludedDir)
                }
                this.forEach {
                    // Excluded directories are added to the same foundCaches list as junk ones,
                    // after all junk paths of this entry.
                    File(mainDirectory.absolutePath + it).takeIf { file -> file.exists() && !junkCachesPath.contains(file.path) }?.let { file ->
                        foundCaches.add(Cache(file))
                        // Adding to the shared set lets the useful phase skip a directory that was
                        // already recorded as excluded.
                        junkCachesPath.add(file.path)
                    }
                }
            }
            // The useful phase runs last, so a useful directory already recorded as junk or
            // excluded does not get a second Cache.
            hashSetOf<String>().run {
                cache.parsedCache.usefulCache.forEach {
                    this.add(cache.parsedCache.path.preparePath() + "/" + it.usefulCacheDir)
                }
                this.forEach {
                    File(mainDirectory.absolutePath + it).takeIf { file -> file.exists() && !junkCachesPath.contains(file.path) }?.let { file ->
                        foundCaches.add(Cache(file))
                        junkCachesPath.add(file.path)
                    }
                }
            }

            // Sizes are computed only after all three phases, because getCacheSize needs the
            // complete list to know which directories contain other recorded ones. Sizing earlier
            // would count a nested directory both in its parent and on its own.
            foundCaches.forEach {
                // The Cache's own file is passed as the starting directory of the recursive walk.
                // A null result means the path no longer exists.
                it.size = getCacheSize(foundCaches, it, it.cacheFile)
            }

            // Appends rather than replaces. getDataCaches creates fresh AppCache objects on each
            // call, so entries do not pile up across calls.
            cache.caches.addAll(foundCaches)
        }
    }

    /**
     * Returns ActivityInfo for every launcher-visible activity outside this app's own package. An
     * app with several launcher activities contributes several entries, and fillCachesInfo uses
     * only the first one that matches.
     */
    private fun getAllActivityInfo(): List<ActivityInfo> {
        val result = mutableListOf<ActivityInfo>()
        // ACTION_MAIN with CATEGORY_LAUNCHER selects activities that appear in the launcher. An
        // installed package without such an activity is absent from this list, so fillCachesInfo
        // treats it as not installed.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        // Flags of 0 request no extra match behaviour; the query runs through the PackageManager
        // passed to the constructor.
        val resInfos = packageManager.queryIntentActivities(intent, 0)
        // Skips this app's own package, so catalog entries for it are never matched, and skips an
        // ActivityInfo already in the list as judged by contains.
        resInfos.forEach { resInfo ->
            if (resInfo.activityInfo.packageName != context.packageName &&
                    !result.contains(resInfo.activityInfo)) {
                result.add(resInfo.activityInfo)
            }
        }
        return result
    }

    /**
     * Pairs each ParsedCache with the first activity whose ApplicationInfo.packageName equals the
     * entry's packageName. Matching uses plain string equality, so names with "*" or a trailing
     * space match only identical text. The match is a linear search over activities for every
     * catalog entry.
     */
    private fun fillCachesInfo(
        parsedCaches: List<ParsedCache>,
        activitiesInfo: List<ActivityInfo>
    ): List<AppCache> {
        // The concrete ArrayList matters beyond capacity: getDataCaches casts this return value to
        // ArrayList.
        val appCaches = ArrayList<AppCache>(parsedCaches.size)

        parsedCaches.forEach { parsedCache: ParsedCache ->
            val activityInfo = activitiesInfo.firstOrNull { it.applicationInfo.packageName == parsedCache.packageName }

            // Not found means applicationInfo stays unset. That absence is what
            // checkCacheCollisions uses to treat the entry as uninstalled.
            val appCache = if (activityInfo == null) {
                // A null packageName from the parser becomes the empty string here.
                AppCache(
                    packageName = parsedCache.packageName ?: "",
                    parsedCache = parsedCache
                )
            } else {
                // In this branch the name equals parsedCache.packageName because of the match
                // condition; it is taken from the ApplicationInfo.
                AppCache(
                    packageName = activityInfo.applicationInfo.packageName,
                    parsedCache = parsedCache
                )
            }

            // applicationInfo is set only for matched entries, and only after construction, since
            // neither constructor call above passes it.
            if (activityInfo != null) {
                appCache.applicationInfo = activityInfo.applicationInfo
            }

            // Every ParsedCache produces exactly one AppCache, so output size and order equal the
            // catalog's.
            appCaches.add(appCache)
        }

        return appCaches
    }

    /**
     * Returns the total byte length of the files under cacheDir, walking subdirectories
     * recursively, or null when cacheDir does not exist. When any other Cache in originalCaches
     * has a path lying beneath cacheDir's path, no subdirectory of cacheDir is counted here, only
     * the files directly in it. This keeps a nested cache from being counted twice. For example, with
     * "Media/WhatsApp Images" and "Media/WhatsApp Images/Sent" both listed, the first counts only
     * its own top-level files and the second counts its whole tree.
     */
    private fun getCacheSize(originalCaches: List<Cache>, originalCache: Cache, cacheDir: File): Long? {
        // Works on a copy, because the caller is iterating foundCaches while sizing. Removing from
        // that list directly would disturb the caller's loop.
        val caches = ArrayList(originalCaches)
        // Takes the cache being measured out of the nesting check, so only the other recorded
        // directories can stop the walk.
        caches.remove(originalCache)
        // fillCaches only creates a Cache for an existing path, so a null here at the top level
        // means the path vanished in between. In recursion, a subdirectory deleted after listing
        // yields null, which the caller sums as 0.
        return if (cacheDir.exists()) {
            // listFiles returns null for a non-directory or on an I/O error, and that is summed as
            // 0. A regular file therefore measures 0, not its own length.
            val filesSize = cacheDir.listFiles()
                    ?.filter { it.isFile }
                    ?.map { it.length() }
            // The condition tests cacheDir, not the listed child, so subdirectories are all
            // counted or all skipped. Appending File.separator keeps a sibling such as "/x/Audio2"
            // from being taken as lying under "/x/Audio". Example: "/a" holds files of 10 and 20
            // bytes plus "b" with a 5-byte file, giving 35. If "/a/b" is also recorded, "/a" gives
            // 30 and "/a/b" gives 5.
            val innerDirsSize = cacheDir.listFiles()
                    ?.filter { it.isDirectory && !caches.any { cache ->
                        cache.cacheFile.path.startsWith(cacheDir.path + File.separator) }
                    }
            (filesSize?.sum() ?: 0L) + (innerDirsSize?.sumOf { getCacheSize(originalCaches, originalCache, it) ?: 0L } ?: 0L)
        } else {
            // Reached only when the path does not exist. An existing path with nothing in it
            // returns 0, not null.
            null
        }
    }

    /**
     * Picks the storage root that every catalog path is resolved against. Called once, from the
     * mainDirectory initializer.
     */
    private fun setupMainDirectory(): File {
        // Defaults to the platform's primary external storage directory.
        var mainDirectory = Environment.getExternalStorageDirectory()
        // If this fixed path exists, it replaces the default outright; the default is then not
        // scanned at all.
        val sdcard = File("/storage/emmc/")
        if (sdcard.exists()) {
            mainDirectory = sdcard
        }
        // An existence check on a fixed path is the only thing that decides between the two roots.
        return mainDirectory
    }

    /**
     * Makes a base path absolute-looking so that appending it to mainDirectory.absolutePath
     * inserts exactly one separator. For example, "TestAppDir1" becomes "/TestAppDir1", "/x" stays
     * "/x", an empty string becomes "/", and null stays null.
     */
    private fun String?.preparePath() =
            if (this != null) {
                if (!this.startsWith("/")) "/$this" else this
            } else {
                null
            }

    // Entries sharing one path: caches already owned by an installed app are dropped from the other entries.
    private fun checkCacheCollisions(caches: ArrayList<AppCache>) {
        // filter builds a new list before forEach starts, so removals made during the loop do not
        // change which entries are visited. Size is read here, before this pass removes anything.
        // An entry with size 0 or null never starts a check, but it is still included in a group
        // started by another entry with the same path.
        caches
                .filter { (it.size ?: 0L) > 0L }
                .forEach { cache ->
                    val cachesCollision = caches
                            .filter { it.parsedCache.path == cache.parsedCache.path }
                            .toMutableList()
                    // The group always contains the visiting entry itself, so more than one means
                    // at least one other entry has an identical ParsedCache.path text. A group may
                    // be processed once for each of its positive members; later passes find
                    // nothing left to remove.
                    if (cachesCollision.size > 1) {
                        // Entries with applicationInfo were matched to an installed app in
                        // fillCachesInfo. They keep all their directories, even when several
                        // installed entries share the path.
                        val matchedEntries = cachesCollision
                                .filter { it.applicationInfo != null }
                        // Exact File.path text of every directory held by the installed members.
                        // If no member is installed this list is empty, and nothing is removed
                        // from anyone.
                        val matchedPaths = matchedEntries.flatMap { it.caches }
                                .map { it.cacheFile.path }
                        // What remains are the uninstalled members sharing this base path.
                        cachesCollision.removeAll(matchedEntries)
                        // Example: two entries with the same base each recorded
                        // "/root/Base/Images". If only the first is installed, that path is
                        // removed from the second entry's caches and kept in the first.
                        cachesCollision.forEach {
                            // Matching compares path text only, so the same directory reached
                            // through a differently spelled path (a trailing "/." for instance) is
                            // not removed.
                            val collidingCaches = it.caches.filter { collisionItem -> matchedPaths.contains(collisionItem.cacheFile.path) }
                            it.caches.removeAll(collidingCaches)
                        }
                        cache.caches
                    }
                }
    }
}
