/*
 * Drives the community screens under Robolectric against the Backend rule: forum, posts, comments,
 * reports, mutual-help campaigns, the supply-chain form and the service-point map. The rule serves
 * canned JSON for each path and records what each screen sends. Each test queues answers first,
 * opens a screen, then types and clicks through helpers that settle pending work after every
 * click. It then checks request bodies, toasts, started intents or visible texts. Signing in as
 * UID 9 before each test, and back to 0 after, fixes the user id seen in bodies and lets post(9)
 * versus post(8) decide whether a post is the user's own.
 */
package cn.garberio.yimancang

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.garberio.appcore.core.GenApp
import cn.garberio.host.Backend
import cn.garberio.yimancang.pojo.CommentDataItem
import cn.garberio.yimancang.ui.activity.AllCommentsActivity
import cn.garberio.yimancang.ui.activity.AllReplyActivity
import cn.garberio.yimancang.ui.activity.ApplySupplyChainActivity
import cn.garberio.yimancang.ui.activity.ComplaintsActivity
import cn.garberio.yimancang.ui.activity.MainActivity
import cn.garberio.yimancang.ui.activity.MutualHelpActivity
import cn.garberio.yimancang.ui.activity.MutualHelpDetailActivity
import cn.garberio.yimancang.ui.activity.MyReleasePostActivity
import cn.garberio.yimancang.ui.activity.NoticeListActivity
import cn.garberio.yimancang.ui.activity.ParticipationPictureActivity
import cn.garberio.yimancang.ui.activity.PostCommentsActivity
import cn.garberio.yimancang.ui.activity.PostReleaseActivity
import cn.garberio.yimancang.ui.activity.PostReplyActivity
import cn.garberio.yimancang.ui.activity.SiteMapActivity


import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.io.File

@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    /**
     * One rule instance backs every helper below. A later answer for the same path is what the
     * next request on it receives, which the like test relies on to serve a refreshed list.
     */
    @get:Rule
    val backend = Backend()

    /**
     * Shared by post(), the forum check and the deletion test, which counts requests on this path
     * to prove the list was reloaded.
     */
    private val posts = "/capp/v1/tpost/query"

    @Before
    fun signIn() {
        // GenApp.UID is global static state read by the screens. The value 9 is what later asserts
        // expect as "uid":9 or "userId":9.
        GenApp.UID = 9
    }

    @After
    fun signOut() {
        // Reset so a signed-in user does not carry over into other test classes that read the same
        // static.
        GenApp.UID = 0
    }

    /**
     * Queues a one-post page with id 7 and likesNum 2, the values later asserts expect. The userId
     * decides ownership. With 9 it matches the signed-in UID, so the more-menu item deletes the
     * post. With 8 the same item opens a report instead.
     */
    private fun post(userId: Int) = backend.answer(posts,
            """{"code":200,"data":[{"id":7,"userId":$userId,"nickName":"茶客","content":"今天的茶真香","likesNum":2,"isLikes":0}]}""")

    /**
     * Sets the text directly without key events; screens read the field only when send or submit
     * is clicked.
     */
    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    private fun click(view: View) {
        view.performClick()
        // Settling after each click lets the request the click fires, and the handling of its
        // answer, finish before the test inspects requests, toasts or lists.
        backend.settle()
    }

    private fun click(activity: Activity, id: Int) = click(activity.findViewById<View>(id))

    /**
     * Returns an attached child of the RecyclerView, so only rows already laid out can be reached;
     * index 0 is the first row shown.
     */
    private fun row(activity: Activity, recyclerId: Int, index: Int = 0): View =
            activity.findViewById<RecyclerView>(recyclerId).getChildAt(index)

    private fun started(screen: Class<*>): Intent {
        // Consumes the next started intent; the !! turns "nothing was started" into a failure, and
        // the returned intent lets tests read its extras.
        val intent = backend.nextStarted()!!
        assertEquals(screen.name, intent.component!!.className)
        return intent
    }

    @Test
    fun browsingTheForumShowsNoticesAndPosts() {
        // The user and manager-status answers are queued so MainActivity can load. Clicking
        // ll_message then must bring up both the notice title and the post's nickname.
        backend.answer("/capp/v1/users/9", """{"code":200,"data":{"phone":"1","password":"p","salt":"s"}}""")
        backend.answer("/capp/v1/users/getManagerStatus", """{"code":200,"data":{"userInformationDTO":{"managerStatus":0}}}""")
        backend.answer("/capp/v1/queryNotice", """{"code":200,"data":[{"id":1,"title":"春茶节开幕"}]}""")
        post(8)
        val main = backend.open(MainActivity::class.java)
        click(main, R.id.ll_message)
        val texts = backend.texts(main)
        assertTrue(texts.toString(), texts.contains("春茶节开幕") && texts.contains("茶客"))
        // The first page is requested with offset 0. The banner request on the next line is made
        // only for its check; its result is unused.
        assertTrue(backend.request(posts).body.readUtf8().contains("\"offset\":0"))
        backend.request("/capp/v1/forumBanners")
    }

    @Test
    fun likingAPostCountsTheLike() {
        post(8)
        val screen = backend.open(MyReleasePostActivity::class.java)
        // The like refreshes the list: it comes back with the like counted.
        backend.answer(posts, """{"code":200,"data":[{"id":7,"userId":8,"nickName":"茶客","content":"今天的茶真香","likesNum":3,"isLikes":1}]}""")
        // The like control sits inside the first row, so it is looked up in that row rather than
        // in the activity.
        click(row(screen, R.id.rv_post).findViewById<View>(R.id.ll_give_like))
        assertTrue(backend.request("/capp/v1/tpost/likes").body.readUtf8().contains("\"postId\":7"))
        // 3 is the likesNum from the second answer, one more than the 2 that post() queued.
        assertEquals("3", row(screen, R.id.rv_post).findViewById<TextView>(R.id.tv_like_num).text.toString())
    }

    @Test
    fun commentingOnAPostSendsTheCommentAndReloads() {
        post(8)
        val list = backend.open(MyReleasePostActivity::class.java)
        click(row(list, R.id.rv_post).findViewById<View>(R.id.ll_comments))
        // The click only records an intent carrying postId 7. Robolectric does not launch started
        // activities, so the test opens PostCommentsActivity itself with the same extra.
        assertEquals(7L, started(PostCommentsActivity::class.java).getLongExtra("postId", 0))
        val screen = backend.open(PostCommentsActivity::class.java, Bundle().apply { putLong("postId", 7) })
        type(screen, R.id.et_content, "同感")
        click(screen, R.id.tv_send)
        val body = backend.request("/capp/v1/tpost/comment").body.readUtf8()
        // parentId 0 marks a top-level comment, in contrast with parentId 3 in the reply test.
        assertTrue(body, body.contains("\"postId\":7") && body.contains("同感") && body.contains("\"parentId\":0"))
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast())
        // Two queries: the screen's first load and the reload after a successful send.
        assertEquals(2, backend.requests("/capp/v1/tpost/queryComment").size)
    }

    @Test
    fun anEmptyCommentIsRefused() {
        val screen = backend.open(PostCommentsActivity::class.java, Bundle().apply { putLong("postId", 7) })
        click(screen, R.id.tv_send)
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast())
        // An empty recorded list shows the check runs before any request is made.
        assertTrue(backend.requests("/capp/v1/tpost/comment").isEmpty())
    }

    @Test
    fun replyingToACommentSendsItUnderThatComment() {
        backend.answer("/capp/v1/tpost/queryComment", """{"code":200,"data":[{"id":3,"postId":7,"nickName":"阿明","content":"好茶","updateAt":1}]}""")
        val comments = backend.open(PostCommentsActivity::class.java, Bundle().apply { putLong("postId", 7) })
        click(row(comments, R.id.comment_recycler))
        // The clicked comment travels to the reply screen as a parcel, which is then handed
        // unchanged to the opened PostReplyActivity.
        val bean = started(PostReplyActivity::class.java).getParcelableExtra<CommentDataItem>("bean")!!
        val screen = backend.open(PostReplyActivity::class.java, Bundle().apply { putParcelable("bean", bean) })
        type(screen, R.id.et_content_reply, "谢谢")
        click(screen, R.id.tv_send)
        val body = backend.request("/capp/v1/tpost/comment").body.readUtf8()
        assertTrue(body, body.contains("\"parentId\":3") && body.contains("谢谢"))
    }

    @Test
    fun publishingAPostUploadsItsPhoto() {
        backend.takeUploads()
        val screen = backend.open(PostReleaseActivity::class.java)
        type(screen, R.id.et_content, "新茶到了")
        val recycler = screen.findViewById<RecyclerView>(R.id.select_img_recycler)
        // Clicking the last cell of the picker grid starts an activity for a result. That result
        // is answered with a three-byte file in the cache directory, as a picker would return it.
        recycler.getChildAt(recycler.childCount - 1).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        val file = File(screen.cacheDir, "tea.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        // Settles after the result so the picked image is handled before release is tapped.
        backend.settle()
        click(screen, R.id.tv_release)
        val body = backend.request("/capp/v1/tpost").body.readUtf8()
        // The body must name the photo by a localhost URL ending in _tea.jpg and carry the
        // signed-in uid 9.
        assertTrue(body, body.contains("新茶到了") && body.contains("http://localhost/") && body.contains("_tea.jpg") && body.contains("\"uid\":9"))
        assertEquals("新增帖子成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deletingMyPostAsksThenDeletesAndReloads() {
        post(9)
        val screen = backend.open(MyReleasePostActivity::class.java)
        click(row(screen, R.id.rv_post).findViewById<View>(R.id.ll_more))
        // Because post(9) makes the post the user's own, tv_complaints here opens a confirm
        // dialog, and tv_determine confirms it.
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_complaints))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_determine))
        backend.request("/capp/v1/tpost/7/delete")
        // Two queries: the initial list and the reload after deletion.
        assertEquals(2, backend.requests(posts).size)
    }

    @Test
    fun reportingAPostSendsTheChosenReason() {
        post(8)
        val list = backend.open(MyReleasePostActivity::class.java)
        click(row(list, R.id.rv_post).findViewById<View>(R.id.ll_more))
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_complaints))
        val report = started(ComplaintsActivity::class.java)
        // The report intent's extras are passed on as they are, so the screen receives postId 7
        // from the list.
        val screen = backend.open(ComplaintsActivity::class.java, report.extras)
        click(row(screen, R.id.complaints_recycler))
        click(screen, R.id.tv_submit)
        val body = backend.request("/capp/v1/tpost/tipoff").body.readUtf8()
        // The first reason row's text must reach the body alongside postId 7.
        assertTrue(body, body.contains("\"postId\":7") && body.contains("垃圾营销"))
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun reportingWithoutAReasonIsRefused() {
        val screen = backend.open(ComplaintsActivity::class.java, Bundle().apply { putLong("postId", 7) })
        click(screen, R.id.tv_submit)
        assertEquals("请选择你想要投诉的类型", ShadowToast.getTextOfLatestToast())
        // No tipoff request shows the missing reason is caught before sending.
        assertTrue(backend.requests("/capp/v1/tpost/tipoff").isEmpty())
    }

    @Test
    fun noticeListShowsTheNotices() {
        backend.answer("/capp/v1/queryNotice", """{"code":200,"data":[{"id":1,"title":"春茶节开幕","content":"<p>欢迎</p>"}]}""")
        // The notice carries HTML content, but only its title is checked among the visible texts.
        assertTrue(backend.texts(backend.open(NoticeListActivity::class.java)).contains("春茶节开幕"))
    }

    @Test
    fun browsingMutualHelpOpensACampaign() {
        backend.answer("/capp/mutual/query", """{"code":200,"data":[{"id":4,"title":"团购古树茶","status":0,"joinNum":3,"price":99.0}]}""")
        val screen = backend.open(MutualHelpActivity::class.java)
        assertTrue(backend.texts(screen).contains("团购古树茶"))
        click(row(screen, R.id.recycler))
        // Campaign id 4 is passed as an Int extra, read back with getIntExtra.
        assertEquals(4, started(MutualHelpDetailActivity::class.java).getIntExtra("id", 0))
    }

    @Test
    fun aMutualHelpCampaignFiltersByCourierAndJoins() {
        backend.answer("/capp/mutual/4", """{"code":200,"data":{"title":"团购古树茶","price":99.0,"code":"MC4"}}""")
        backend.answer("/capp/v1/faqs/getList", """{"code":200,"data":[{"id":2,"name":"顺丰"}]}""")
        backend.answer("/capp/mutual/queryJoin", """{"code":200,"data":[]}""")
        backend.answer("/capp/mutual/queryComment", """{"code":200,"total":1,"data":[{"id":3,"userId":7,"mutualId":4,"nickName":"阿明","content":"好","updateAt":1}]}""")
        // The detail screen loads campaign, courier list, joins and comments from the four answers
        // above.
        val screen = backend.open(MutualHelpDetailActivity::class.java, Bundle().apply { putInt("id", 4); putInt("status", 0) })
        val texts = backend.texts(screen)
        assertTrue(texts.toString(), texts.contains("团购古树茶") && texts.contains("顺丰"))
        // Row 1 is clicked, not row 0. The queryJoin request it triggers must carry companyId 2,
        // the courier from the faqs answer.
        click(row(screen, R.id.recycler_rv, 1))
        assertTrue(backend.request("/capp/mutual/queryJoin").body.readUtf8().contains("\"companyId\":2"))
        click(screen, R.id.tv_btn_shopping)
        val join = backend.request("/capp/mutual/join").body.readUtf8()
        assertTrue(join, join.contains("\"mutualId\":4") && join.contains("\"userId\":9"))
        // After joining, the campaign code MC4 from the detail answer is handed on to
        // ParticipationPictureActivity.
        assertEquals("MC4", started(ParticipationPictureActivity::class.java).getStringExtra("code"))
    }

    @Test
    fun commentingAndReplyingOnAMutualHelpCampaign() {
        val screen = backend.open(AllCommentsActivity::class.java, Bundle().apply { putInt("mutualId", 4) })
        type(screen, R.id.et_content, "想参加")
        click(screen, R.id.tv_send)
        assertTrue(backend.request("/capp/mutual/comment").body.readUtf8().contains("想参加"))
        // An empty comment list is queued so the reply screen's load has something to return.
        backend.answer("/capp/mutual/queryComment", """{"code":200,"data":[]}""")
        // The bean is built directly instead of coming from a row click, with id 3 as the parent
        // the reply must name.
        val bean = CommentDataItem(id = 3, mutualId = 4, nickName = "阿明", content = "好", updateAt = 1)
        val reply = backend.open(AllReplyActivity::class.java, Bundle().apply { putParcelable("bean", bean) })
        type(reply, R.id.et_content_reply, "一起")
        click(reply, R.id.tv_send)
        val body = backend.request("/capp/mutual/comment").body.readUtf8()
        assertTrue(body, body.contains("一起") && body.contains("\"parentId\":3"))
    }

    @Test
    fun aCommentPostedAfterLoadingMoreReloadsTheFirstPage() {
        backend.answer("/capp/mutual/queryComment", """{"code":200,"data":[{"id":3,"mutualId":4,"nickName":"阿明","content":"好","updateAt":1}]}""")
        val screen = backend.open(AllCommentsActivity::class.java, Bundle().apply { putInt("mutualId", 4) })
        // Pretends a second page was already loaded. The answer holds one comment, so if the
        // post-send reload appended to page 1 the count would reach 2; reloading the first page
        // keeps it at 1.
        screen.page = 1
        type(screen, R.id.et_content, "想参加")
        click(screen, R.id.tv_send)

        assertEquals(1, screen.findViewById<RecyclerView>(R.id.comment_recycler).adapter!!.itemCount)
    }

    @Test
    fun applyingToJoinTheSupplyChainSendsTheForm() {
        val screen = backend.open(ApplySupplyChainActivity::class.java)
        type(screen, R.id.et_name, "张三")
        type(screen, R.id.et_phone, "13700000000")
        type(screen, R.id.et_product_name, "红茶")
        click(screen, R.id.tv_submit)
        val body = backend.request("/capp/v1/recommendMerchant").body.readUtf8()
        // The untouched merchant name field is sent as an empty string rather than left out.
        assertTrue(body, body.contains("张三") && body.contains("\"merchantName\":\"\""))
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nearbyServicePointsAreFoundAroundTheLocationAndOfferNavigation() {
        // AMap never reports a location under Robolectric; the map's first camera stop asks for the points around its centre.
        backend.answer("/capp/v1/users/getDotList", """{"code":200,"data":[{"dotName":"城东服务点","address":"东路1号","dotMember":12,"lat":39.9,"lng":116.4}]}""")
        val screen = backend.open(SiteMapActivity::class.java)
        // The points query must carry a distance field along with the map centre.
        assertTrue(backend.request("/capp/v1/users/getDotList").body.readUtf8().contains("\"distance\""))
        // dotMember 12 is shown as "12人" beside the point's name and address.
        assertTrue(backend.texts(screen).containsAll(listOf("城东服务点", "东路1号", "12人")))
        click(screen, R.id.card_site)
        // Tapping the point card must leave a dialog showing, the navigation offer named in the
        // test.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
