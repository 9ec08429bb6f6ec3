/*
 * Exercises the app's list and spinner adapters one at a time under Robolectric. Each test builds
 * an adapter from JSON parsed with Gson or from hand-built models, binds a row, and checks its
 * texts, icons, visibility and what a tap starts. bind creates and binds a ViewHolder against a
 * throwaway FrameLayout, so rows are tested without a laid-out RecyclerView except in the drag
 * test. Started intents are read from the application shadow. Taps that call the local backend or
 * a loopback HttpServer are awaited with waitFor, and some tests then open the target screen with
 * the intent the row produced.
 */
package com.DalneTor.adapter;

import static com.DalneTor.AppTestSupport.launch;
import static com.DalneTor.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.DalneTor.AppTestSupport;
import com.DalneTor.R;
import com.DalneTor.activity.AssetsListActivity;
import com.DalneTor.activity.Idfc_Money;
import com.DalneTor.activity.MainActivity;
import com.DalneTor.activity.SingleContactActivity;
import com.DalneTor.activity.TransactionDetailsActivity;
import com.DalneTor.activity.WebViewActivity;
import com.DalneTor.activity.YoutubePlayerActivity;
import com.DalneTor.adapter.helper.SimpleItemTouchHelperCallback;
import com.DalneTor.callback.SchemeItemClickListener;
import com.DalneTor.fragment.InvestorDetailFragment;
import com.DalneTor.fragment.SchemeDetailFragment;
import com.DalneTor.model.InsightModel;
import com.DalneTor.model.SIPClientFilterModel;
import com.DalneTor.model.request.CalenderYearList;
import com.DalneTor.model.request.MultipleContact;
import com.DalneTor.model.response.MasterDataResponse;
import com.DalneTor.model.response.PartnerTransactionListResponse;
import com.DalneTor.model.response.PortFolioResponse;
import com.DalneTor.model.response.PushNotificationDetailResponse;
import com.DalneTor.model.response.SchemeDataModel;
import com.DalneTor.model.response.SchemeInvestorDataModel;
import com.DalneTor.model.response.TransactSchemeResponse;
import com.DalneTor.model.response.TrxnStatusResponse;
import com.github.mikephil.charting.animation.ChartClick;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendStandIn;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * One parser shared by every json() call.
     */
    private static final Gson GSON = new Gson();
    private BackendStandIn backend;
    /**
     * Plain host activity for inflating rows; taps from its rows are recorded on its application
     * and read back by started().
     */
    private Activity activity;

    /** A screen that lists schemes, as the scheme screens of the app do. */
    public static class SchemeScreen extends Activity implements SchemeItemClickListener {
        /**
         * The last scheme passed to onItemClick; it stays null until a row is tapped.
         */
        TransactSchemeResponse.ResponseListObjectBean clicked;

        @Override
        public void onItemClick(TransactSchemeResponse.ResponseListObjectBean scheme, View view) {
            clicked = scheme;
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.startBackend();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Uses the adapter's public createViewHolder and bindViewHolder, with the view type for
     * position, so type-specific layouts are picked as in a real list. The unchecked cast lets
     * callers receive their adapter's own holder type.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <VH extends RecyclerView.ViewHolder> VH bind(RecyclerView.Adapter adapter, Activity host, int position) {
        VH holder = (VH) adapter.createViewHolder(new FrameLayout(host), adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Pops the next started intent, or null if none was started since the last read.
     */
    private Intent started() {
        return shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    /**
     * Single quotes become double quotes so test JSON can be written inline without escapes.
     */
    private static <T> T json(String json, Class<T> type) {
        return GSON.fromJson(json.replace('\'', '"'), type);
    }

    @Test
    public void familyRowsShowShareAndOpenTheMembersFolios() {
        PortFolioResponse portfolio = json("{'responseListObject':[{'contactId':1001,'partyId':101,'firstName':'Rahul','lastName':'Verma',"
                + "'currentValue':'300','investedValue':'250','lossGain':'50','totalClientXIRR':12.5,'familyMemberPortfolioData':"
                + "[{'contactId':1002,'partyId':101,'firstName':'Neha','lastName':'Verma','currentValue':'100','investedValue':'120',"
                + "'lossGain':'-20','totalfamilyXIRR':-3.0}]}]}", PortFolioResponse.class);
        AdapterFamilyList adapter = new AdapterFamilyList(activity, portfolio);
        // Two rows: the family head, then one member.
        assertEquals(2, adapter.getItemCount());
        View member = bind(adapter, activity, 1).itemView;
        assertEquals("Neha Verma", text(member, R.id.familyName));
        assertEquals("100.00", text(member, R.id.familyCurrentValue));
        // 25.00% is 100 out of 400, the sum of both current values, 300 and 100.
        assertEquals("25.00%", text(member, R.id.familyAllocatedValue));
        member.findViewById(R.id.linearlay).performClick();
        Intent intent = started();
        assertEquals(AssetsListActivity.class.getName(), intent.getComponent().getClassName());
        // The tap opens the asset list with a ChartClick under Data that carries the member's
        // contact id and name.
        ChartClick data = (ChartClick) intent.getSerializableExtra("Data");
        assertEquals(Integer.valueOf(1002), data.getContactId());
        assertEquals("Neha Verma", data.getContactName());
    }

    @Test
    public void spinnerAdaptersShowTheirTexts() {
        // The third argument picks the layout: Folio right-aligns the text, while Date left-aligns
        // it and tags the view with the date.
        AdapterFolioAndSipDates folios = new AdapterFolioAndSipDates(activity, Arrays.asList("9104567/12"), "Folio");
        TextView folio = folios.getView(0, null, new FrameLayout(activity)).findViewById(R.id.textviewiinName);
        assertEquals("9104567/12", folio.getText().toString());
        assertEquals(Gravity.RIGHT, folio.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        AdapterFolioAndSipDates dates = new AdapterFolioAndSipDates(activity, Arrays.asList("5"), "Date");
        TextView date = dates.getView(0, null, new FrameLayout(activity)).findViewById(R.id.textviewiinName);
        assertEquals(Gravity.LEFT, date.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        assertEquals("5", date.getTag());

        assertEquals("Net banking", text(new AdapterPayment(activity, new String[]{"Net banking"}).getView(0, null, new FrameLayout(activity)), R.id.textviewiinName));
        assertEquals("UMRN0001", text(new AdapterUmrn(activity, Arrays.asList("UMRN0001")).getView(0, null, new FrameLayout(activity)), R.id.textviewiinName));
    }

    @Test
    public void notificationImageShowsOnlyWhenGiven() {
        // The first alert has an empty imageURL and the second a URL on the backend; only the
        // second shows the image.
        List<PushNotificationDetailResponse.ResponseListObject> alerts = Arrays.asList(
                json("{'notifydatetime':'01/01/2027','notifyTitle':'SIP due','notifyBody':'Your SIP is due','imageURL':''}", PushNotificationDetailResponse.ResponseListObject.class),
                json("{'notifyTitle':'New fund','notifyBody':'Open now','imageURL':'" + backend.baseUrl() + "images/fund.png'}", PushNotificationDetailResponse.ResponseListObject.class));
        AdapterNotificationAlert adapter = new AdapterNotificationAlert(activity, alerts);
        View first = bind(adapter, activity, 0).itemView;
        assertEquals("SIP due", text(first, R.id.notificationTitle));
        assertEquals(View.GONE, first.findViewById(R.id.branded_pings_list_image).getVisibility());
        assertEquals(View.VISIBLE, bind(adapter, activity, 1).itemView.findViewById(R.id.branded_pings_list_image).getVisibility());
    }

    @Test
    public void referTicksMarkTheInterest() {
        // Ticking a box writes 1 into its item through the adapter's static listResponse, and
        // unticking writes 0.
        List<MasterDataResponse.ResponseListObject> interests = new ArrayList<>(Arrays.asList(
                json("{'codeValue':'Mutual funds'}", MasterDataResponse.ResponseListObject.class),
                json("{'codeValue':'Insurance'}", MasterDataResponse.ResponseListObject.class)));
        AdapterReferFriend adapter = new AdapterReferFriend(activity, interests);
        AdapterReferFriend.MyViewHolder holder = bind(adapter, activity, 0);
        View row = holder.itemView;
        assertEquals("Mutual funds", text(row, R.id.txtInterest));
        ((CheckBox) row.findViewById(R.id.checkboxInterest)).setChecked(true);
        assertEquals(1, AdapterReferFriend.listResponse.get(0).getIsChecked());
        ((CheckBox) row.findViewById(R.id.checkboxInterest)).setChecked(false);
        assertEquals(0, AdapterReferFriend.listResponse.get(0).getIsChecked());

        // a reused row shows the tick of the item it now holds
        ((CheckBox) row.findViewById(R.id.checkboxInterest)).setChecked(true);
        // Rebinding sets the box from the item's own flag. Item 1 keeps 0 even though the reused
        // box was ticked, so the checkbox listener did not copy the old tick into the new item.
        adapter.bindViewHolder(holder, 1);
        assertFalse(((CheckBox) row.findViewById(R.id.checkboxInterest)).isChecked());
        adapter.bindViewHolder(holder, 0);
        assertTrue(((CheckBox) row.findViewById(R.id.checkboxInterest)).isChecked());
        assertEquals(0, AdapterReferFriend.listResponse.get(1).getIsChecked());
    }

    /**
     * Builds an unviewed insight with id 7; tests count the backend's view hits under that id.
     */
    private static InsightModel insight(String type, String url) {
        InsightModel model = new InsightModel();
        model.setType(type);
        model.setUrl(url);
        model.setIsViewed("0");
        model.setKnowledgeBoxID("7");
        model.setFlag("1");
        return model;
    }

    @Test
    public void insightTapCountsTheViewAndOpensOrDownloads() throws Exception {
        // Launches the home screen to host the rows and the popup passed to the adapter.
        MainActivity home = launch(new Intent(activity, MainActivity.class));
        PopupWindow popup = new PopupWindow(home);
        String blog = backend.baseUrl() + "blog/saving-tips";
        // Loopback server on a free port serving a small PDF body, so the download goes over real
        // HTTP. It is stopped in the finally block.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/files/factsheet-june.pdf", exchange -> {
            byte[] body = "%PDF-1.4 factsheet".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        files.start();
        String pdf = "http://127.0.0.1:" + files.getAddress().getPort() + "/files/factsheet-june.pdf";
        AdapterRowInsight adapter = new AdapterRowInsight(Arrays.asList(insight("blog", blog), insight("pdf", pdf)), home, popup);
        View blogRow = bind(adapter, home, 0).itemView;
        assertEquals(blog, text(blogRow, R.id.insight_text));
        // Home may start other screens too, so intents are skipped until the web view one, which
        // gets the blog URL and the type as its title.
        blogRow.findViewById(R.id.poplinearlayout).performClick();
        Intent web = shadowOf(home.getApplication()).getNextStartedActivity();
        while (!WebViewActivity.class.getName().equals(web.getComponent().getClassName())) {
            web = shadowOf(home.getApplication()).getNextStartedActivity();
        }
        assertEquals(blog, web.getStringExtra("url"));
        assertEquals("blog", web.getStringExtra("title"));
        // The tap reports one view of insight 7 to the backend.
        waitFor(() -> backend.insightHits("7") == 1);

        View pdfRow = bind(adapter, home, 1).itemView;
        // pdf rows show the PDF icon. A tap downloads the file into the files directory under the
        // last segment of its URL and toasts the saved path.
        assertEquals(R.drawable.ic_picture_as_pdf_black_24dp, shadowOf(((ImageView) pdfRow.findViewById(R.id.insight_img)).getDrawable()).getCreatedFromResId());
        pdfRow.findViewById(R.id.poplinearlayout).performClick();
        File saved = new File(home.getFilesDir(), "factsheet-june.pdf");
        try {
            waitFor(() -> ("Saved to " + saved.getAbsolutePath()).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            files.stop(0);
        }
        assertEquals("%PDF-1.4 factsheet", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void recommendationIconsByTypeAndTheirTargets() {
        List<InsightModel> items = Arrays.asList(insight("video", "https://videos.example/watch?v=abc"),
                insight("blog", "https://blog.example/post"), insight("pdf", "https://files.example/a.pdf"), insight("other", "x"));
        AdapterRowReccomondation adapter = new AdapterRowReccomondation(items, activity);
        // Expected icon per type in list order; the unknown type falls back to the logo.
        int[] icons = {R.drawable.ic_video_library_black_24dp, R.drawable.blog, R.drawable.ic_picture_as_pdf_black_24dp, R.drawable.ofa_logo};
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < icons.length; i++) {
            rows.add(bind(adapter, activity, i).itemView);
            assertEquals(icons[i], shadowOf(((ImageView) rows.get(i).findViewById(R.id.insight_img)).getDrawable()).getCreatedFromResId());
        }
        // Video opens the player with videoUrl, blog opens the web page with url, and pdf starts
        // nothing from this adapter.
        rows.get(0).findViewById(R.id.poplinearlayout).performClick();
        Intent video = started();
        assertEquals(YoutubePlayerActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("https://videos.example/watch?v=abc", video.getStringExtra("videoUrl"));
        rows.get(1).findViewById(R.id.poplinearlayout).performClick();
        assertEquals("https://blog.example/post", started().getStringExtra("url"));
        rows.get(2).findViewById(R.id.poplinearlayout).performClick();
        assertNull(started());
    }

    @Test
    public void onlineTransactionsShowStatusAndOpenThePaymentLink() {
        // The first row has a SIP amount of 500, an amount of 0 and a payment link. The second has
        // only a unit count and a blank link.
        TrxnStatusResponse status = json("{'responseListObject':["
                + "{'statusText':'Pending','folioNo':'12/3','productName':'Axis Bluechip','sipAmount':'500','trxnType':'Purchase','amount':'0','createdDate':'05/01/2027','paymentLink':'https://pay.example/1'},"
                + "{'statusText':'Failed','folioNo':'4','productName':'SBI Small Cap','sipAmount':'0','trxnType':'Redeem','amount':'0','noOfUnitsOrAmount':'12.5','createdDate':'06/01/2027','paymentLink':' '}]}",
                TrxnStatusResponse.class);
        OnlineTrxnAdapter adapter = new OnlineTrxnAdapter(activity, status);
        View sip = adapter.getView(0, null, new FrameLayout(activity));
        assertEquals("Folio 12/3", text(sip, R.id.txtviewFolio));
        // The first row shows type Purchase (SIP), the SIP amount with two decimals, the date with
        // its weekday, and the status in pending_color.
        assertEquals("Purchase (SIP)", text(sip, R.id.txtviewType));
        assertEquals("500.00", text(sip, R.id.txtviewAmount));
        assertEquals("Tue, 05 Jan 2027", text(sip, R.id.txtviewDate));
        assertEquals(activity.getColor(R.color.pending_color), ((TextView) sip.findViewById(R.id.txtviewStatus)).getCurrentTextColor());
        sip.performClick();
        // Tapping opens the payment link as url, while the second row's blank link starts nothing.
        assertEquals("https://pay.example/1", started().getStringExtra("url"));

        View units = adapter.getView(1, null, new FrameLayout(activity));
        // With both amounts zero, the row shows noOfUnitsOrAmount followed by Units and the failed
        // icon.
        assertEquals("12.5 Units", text(units, R.id.txtviewAmount));
        assertEquals(R.drawable.failed, shadowOf(((ImageView) units.findViewById(R.id.statusimgview)).getDrawable()).getCreatedFromResId());
        units.performClick();
        assertNull(started());
    }

    @Test
    public void partnerTransactionOpensItsDetails() {
        PartnerTransactionListResponse.ResponseListObjectBean bean = json("{'statusId':231002,'transactionTypeId':502012,'isAllUnits':0,"
                + "'createdDate':'05/01/2027','statusText':'Complete','folio':'12/3','partyName':'Rahul Verma','childProductName':'Axis Bluechip',"
                + "'transactionType':'Purchase','sipAmount':500.0,'childAmount':0.0}", PartnerTransactionListResponse.ResponseListObjectBean.class);
        // The NSE string given to the adapter is passed on as NseBse, along with Activity as
        // CurrentActivity.
        PartnerTransactionListAdapter adapter = new PartnerTransactionListAdapter(activity, Arrays.asList(bean), "NSE");
        View row = bind(adapter, activity, 0).itemView;
        assertEquals(R.drawable.complete, shadowOf(((ImageView) row.findViewById(R.id.statusimgview)).getDrawable()).getCreatedFromResId());
        row.findViewById(R.id.cv_partner_transaction).performClick();
        Intent details = started();
        assertEquals(TransactionDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("NSE", details.getStringExtra("NseBse"));
        assertEquals("Activity", details.getStringExtra("CurrentActivity"));
        // The details screen, opened with the intent the row produced, lists the scheme name.
        TransactionDetailsActivity screen = Robolectric.buildActivity(TransactionDetailsActivity.class, details).setup().get();
        assertTrue(text(screen.getWindow().getDecorView(), R.id.details).contains("Scheme: Axis Bluechip"));
    }

    @Test
    public void reportYearTapAsksForThatFinancialYear() throws Exception {
        MainActivity home = launch(new Intent(activity, MainActivity.class));
        CalenderYearList year = new CalenderYearList();
        year.setFirstYear(2019);
        year.setSecondYear("2020");
        ReportCalenderYearAdapter adapter = new ReportCalenderYearAdapter(new ArrayList<>(Arrays.asList(year, year)), home, home, null);
        View row = bind(adapter, home, 0).itemView;
        // The row shows the first year followed by a hyphen. A tap asks the backend for that
        // financial year's report and shows the backend's reply as a toast.
        assertEquals("2019-", text(row, R.id.firstyearID));
        row.findViewById(R.id.cardView).performClick();
        waitFor(() -> "The report from 2019-04-01 to 2020-03-31 has been emailed to you.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listsOfClientsContactsAndHoldings() {
        SIPClientFilterModel selected = new SIPClientFilterModel();
        selected.setFilterClientName("Rahul Verma");
        selected.setSelected(true);
        SIPClientFilterModel other = new SIPClientFilterModel();
        other.setFilterClientName("Neha Verma");
        SIPClientFilterAdapter clients = new SIPClientFilterAdapter(activity, Arrays.asList(selected, other));
        // Only the client marked selected shows the tick.
        assertEquals(View.VISIBLE, bind(clients, activity, 0).itemView.findViewById(R.id.sipTicImage).getVisibility());
        assertEquals(View.GONE, bind(clients, activity, 1).itemView.findViewById(R.id.sipTicImage).getVisibility());

        SchemeInvestorDataModel.ResponseObject holdings = json("{'companyWiseAssetAlloc':[{'companyName':'Infosys','allocation':'8.2'}],"
                + "'sectorWiseAssetAlloc':[{'sectorName':'Banking','allocation':'21.5'}]}", SchemeInvestorDataModel.ResponseObject.class);
        View company = bind(new SchemeCompanyWiseListAdapter(activity, holdings.getCompanyWiseAssetAlloc()), activity, 0).itemView;
        assertEquals("Infosys", text(company, R.id.scheme_company_name));
        assertEquals("8.2", text(company, R.id.scheme_company_allocation));
        // Company and sector rows show the name and allocation strings as given.
        View sector = bind(new SchemeSectorWiseListAdapter(activity, holdings.getSectorWiseAssetAlloc()), activity, 0).itemView;
        assertEquals("Banking", text(sector, R.id.scheme_sector_name));

        MultipleContact home = new MultipleContact();
        home.setMultipleContacts("9876500001");
        MultipleContact office = new MultipleContact();
        office.setMultipleContacts("9876500002");
        SingleContactAdapter contacts = new SingleContactAdapter(Arrays.asList(home, office), activity);
        // With two contacts every row shows a checkbox. Ticking the second stores its number in
        // SingleContactActivity.num and marks only that contact selected; with a single contact
        // the checkbox is hidden.
        View second = bind(contacts, activity, 1).itemView;
        assertEquals(View.VISIBLE, second.findViewById(R.id.checkbox).getVisibility());
        second.findViewById(R.id.checkbox).performClick();
        assertEquals("9876500002", SingleContactActivity.num);
        assertTrue(office.isSelected());
        assertFalse(home.isSelected());
        assertEquals(View.GONE, bind(new SingleContactAdapter(Arrays.asList(home), activity), activity, 0).itemView.findViewById(R.id.checkbox).getVisibility());
    }

    @Test
    public void schemesFilterByNameReachTheScreenAndReorderByDrag() {
        // SchemeScreen is the host so that row taps reach its onItemClick.
        SchemeScreen screen = Robolectric.buildActivity(SchemeScreen.class).setup().get();
        List<TransactSchemeResponse.ResponseListObjectBean> schemes = new ArrayList<>();
        for (String name : new String[]{"Axis Bluechip", "HDFC Mid-Cap", "SBI Bluechip"}) {
            schemes.add(json("{'schemeName':'" + name + "','nav':'45.1','navDate':'05/01/2027 00:00:00','category':'Equity','threeYearsReturns':-2.5}",
                    TransactSchemeResponse.ResponseListObjectBean.class));
        }
        // The middle scheme has no navDate, so binding it into a row that showed a dated scheme
        // must clear the date.
        schemes.set(1, json("{'schemeName':'HDFC Mid-Cap','nav':'45.1','category':'Equity','threeYearsReturns':-2.5}",
                TransactSchemeResponse.ResponseListObjectBean.class));
        SchemeListAdapter adapter = new SchemeListAdapter(screen, schemes);
        // a reused row keeps no date from the scheme it showed before
        SchemeListAdapter.ViewHolder reused = bind(adapter, screen, 0);
        adapter.bindViewHolder(reused, 1);
        assertEquals("", text(reused.itemView, R.id.txtNavDate));
        // Filtering ignores case, and bluechip matches two of the three names. Results are
        // published asynchronously, hence waitFor.
        adapter.getFilter().filter("bluechip");
        waitFor(() -> adapter.getItemCount() == 2);
        View row = bind(adapter, screen, 1).itemView;
        assertEquals("SBI Bluechip", text(row, R.id.txtSchemeName));
        // The date is reformatted as month, day and year, and the return of -2.5 is shown as 2.5%
        // without its sign.
        assertEquals("Jan 05, 2027", text(row, R.id.txtNavDate));
        assertEquals("2.5%", text(row, R.id.txtGainLoss));
        row.findViewById(R.id.cardView).performClick();
        // The tap hands the screen the same bean object that is in the source list.
        assertSame(schemes.get(2), screen.clicked);

        // An empty filter restores all three schemes.
        adapter.getFilter().filter("");
        waitFor(() -> adapter.getItemCount() == 3);
        // Dragging needs a laid-out RecyclerView with real holders, so the adapter is attached and
        // shown before the helper is set up.
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(adapter);
        screen.setContentView(list);
        waitFor(() -> list.getChildCount() == 3);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        new ItemTouchHelper(callback).attachToRecyclerView(list);
        assertTrue(callback.isLongPressDragEnabled());
        // Moving position 0 to 2 puts the former middle scheme first and the former first scheme
        // last. A swap would instead have put the third scheme first, so the move reorders the
        // list.
        assertTrue(callback.onMove(list, list.findViewHolderForAdapterPosition(0), list.findViewHolderForAdapterPosition(2)));
        assertEquals("HDFC Mid-Cap", text(bind(adapter, screen, 0).itemView, R.id.txtSchemeName));
        assertEquals("Axis Bluechip", text(bind(adapter, screen, 2).itemView, R.id.txtSchemeName));
    }

    @Test
    public void sipRowsExpandAndOpenTheSip() {
        SchemeDataModel sip = json("{'schemeName':'Axis Bluechip','clientFreq':'Monthly','sipdeductionDate':'5','sipamount':'5000',"
                + "'member_name':'Rahul Verma','foliono':'12/3','startDate':'05/01/2025','endDate':'05/01/2030','scheme_status':'Active'}", SchemeDataModel.class);
        SipListAdapter adapter = new SipListAdapter(activity, new ArrayList<>(Arrays.asList(sip)));
        View row = bind(adapter, activity, 0).itemView;
        // The amount 5000 is shown with the rupee sign and grouping as 5,000.00.
        assertEquals("\u20B95,000.00", text(row, R.id.my_sip_amt_txt));
        assertEquals(View.GONE, row.findViewById(R.id.my_sip_expand_layout).getVisibility());
        row.findViewById(R.id.my_sip_drop_down_arrow).performClick();
        // The arrow tap sets selected on the model; rebinding then shows the expanded layout.
        assertTrue(sip.isSelected());
        row = bind(adapter, activity, 0).itemView;
        assertEquals(View.VISIBLE, row.findViewById(R.id.my_sip_expand_layout).getVisibility());
        // A header tap opens Idfc_Money, whose screen lists the folio.
        row.findViewById(R.id.my_sip_header_layout).performClick();
        Intent open = started();
        assertEquals(Idfc_Money.class.getName(), open.getComponent().getClassName());
        Idfc_Money screen = Robolectric.buildActivity(Idfc_Money.class, open).setup().get();
        assertTrue(text(screen.getWindow().getDecorView(), R.id.details).contains("Folio: 12/3"));
    }

    @Test
    public void factSheetPagesAreSchemeAndInvestorDetails() {
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // With type scheme, page 1 is scheme details and page 2 is investor details; with type
        // investment, page 1 is investor details.
        SchemeInvesterTabAdapter scheme = new SchemeInvesterTabAdapter(host.getSupportFragmentManager(), 3, "scheme");
        assertTrue(scheme.getItem(1) instanceof SchemeDetailFragment);
        assertTrue(scheme.getItem(2) instanceof InvestorDetailFragment);
        assertTrue(new SchemeInvesterTabAdapter(host.getSupportFragmentManager(), 3, "investment").getItem(1) instanceof InvestorDetailFragment);
    }

    @Test
    public void webPagesLoadTheirUrl() {
        Intent page = new Intent(activity, WebViewActivity.class).putExtra("url", "https://blog.example/post").putExtra("title", "blog");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        // The web view screen loads url and uses title as its bar title; the player loads videoUrl
        // into its own web view.
        assertEquals("https://blog.example/post", shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("blog", web.getSupportActionBar().getTitle());
        Intent video = new Intent(activity, YoutubePlayerActivity.class).putExtra("videoUrl", "https://videos.example/watch?v=abc");
        YoutubePlayerActivity player = Robolectric.buildActivity(YoutubePlayerActivity.class, video).setup().get();
        assertEquals("https://videos.example/watch?v=abc", shadowOf((android.webkit.WebView) player.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
