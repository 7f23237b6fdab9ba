/*
 * Shows a paged grid of background images loaded from a web service, with pull-to-refresh and
 * load-more at the bottom. Tapping an image opens WatermarkActivity with that image's URL and
 * color and the message URL this screen received. The first load, the refresh handler and
 * load-more all set the page number in page and then call getBackgrounds. Its callbacks drop stale
 * replies by checking requestNo, close both indicators, replace page with the reply and hand its
 * content to the adapter.
 */
package com.belnerio.holyquranlite.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.messages.adapters.GridAdapter;
import com.belnerio.holyquranlite.models.Page;
import com.belnerio.holyquranlite.util.MySingleton;
import com.belnerio.holyquranlite.views.LoadMoreGridView;
import com.belnerio.holyquranlite.watermark.WatermarkActivity;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class BackgroundsActivity extends BaseActivity implements AbsListView.OnScrollListener {
    public static final String ARG_QUOTES = "quotes";
    public static final String ARG_POSITION = "position";
    public static final String ARG_LIMIT = "limit";
    public static final String ARG_LAST_PAGE = "lastPage";
    private LoadMoreGridView gridView;
    /**
     * Sent by MessagesActivity in the "messageUrl" extra. It stays null when the extra is absent
     * and is forwarded unchanged to every WatermarkActivity launch.
     */
    private String messageUrl;
    private String color;
    private final String TAG = "BackgroundsActivity";

    private GridAdapter gridAdapter;
    private Page page;
    protected PtrClassicFrameLayout mPtrFrame;
    /**
     * Incremented once per request. Each callback keeps the number its request got and acts only
     * while it still matches.
     */
    private int requestNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title=getString(R.string.backgrounds);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_backgrounds);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("messageUrl")) {
                messageUrl = intent.getStringExtra("messageUrl");
            }
        }

        page = new Page();
        // 25 images per request, starting at page 1, the same page a refresh returns to.
        page.setSize(25);
        page.setPageNo(1);

        gridView = (LoadMoreGridView) findViewById(R.id.lstQuotes);
        gridView.setOnScrollListener(this);
        View emptyView = findViewById(R.id.layoutEmpy);
        gridView.setEmptyView(emptyView);
        gridAdapter = new GridAdapter(getApplicationContext(), null, true);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BackgroundsActivity.this, WatermarkActivity.class);
                // Both extras come from the adapter entry at the tapped position, so the URL and
                // color belong to one image.
                intent.putExtra("backgroundUrl", gridAdapter.getItem(position).getUrl());
                intent.putExtra("messageUrl", messageUrl);
                intent.putExtra("color",  gridAdapter.getItem(position).getColor());
                startActivity(intent);

            }
        });
        getBackgrounds();

        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);

        // With pull-to-refresh off, a refresh starts when the header is released past 1.2 times
        // its height. The header stays shown until refreshComplete is called from a getBackgrounds
        // callback.
        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);


        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                try{
                    // A refresh restarts at page 1 and empties the grid before requesting, so only
                    // the new reply's items are shown.
                    page.setPageNo(1);
                    page.setContent(null);
                    if(gridAdapter!=null){
                        gridAdapter.clear();
                    }

                    getBackgrounds();
                }catch (Exception ex){
                    Toast.makeText(BackgroundsActivity.this, "Error"+ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can only start a refresh once the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });
        gridView.setOnLoadMoreListener(new LoadMoreGridView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The number is advanced before it is compared with the total from the last reply.
                // With a total of 3 and page 3 loaded, it becomes 4, no request is sent and the
                // footer is simply closed.
                page.setPageNo(page.getPageNo()+1);
                if(page.getPageNo()<=page.getTotal()){
                    getBackgrounds();
                }else{
                    gridView.onLoadMoreComplete();
                }
            }
        });

    }

    private void getBackgrounds(){
        // Example: a load-more gets id 3 and is still running when a refresh issues id 4. When
        // reply 3 arrives, requestNo is 4, so that reply neither changes page nor adds items.
        final int requestId = ++requestNo;
        WebService webService = new WebService(BackgroundsActivity.this, new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                if (requestId != requestNo) return;
                try{
                    gridView.onLoadMoreComplete();
                    if (mPtrFrame != null) {
                        mPtrFrame.refreshComplete();
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                if (object != null) {
                    if (object instanceof Page) {
                        // page is replaced by the returned object, so the total and page number
                        // that load-more reads next come from this reply.
                        page = (Page) object;
                        if (page.getContent() != null) {
                            ArrayList data = (ArrayList) page.getContent();
                            if (data != null && gridAdapter != null) {
                                gridAdapter.addDate(data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Object errorMessage) {
                if (requestId != requestNo) return;
                // A failed load-more gives back its page number so the same page is asked for again.
                if (page.getPageNo() > 1) {
                    // A failed request for page 3 sets the number back to 2, so the next scroll
                    // asks for 3 again. Page 1 is never lowered.
                    page.setPageNo(page.getPageNo() - 1);
                }

                try{
                    gridView.onLoadMoreComplete();
                    if (mPtrFrame != null) {
                        mPtrFrame.refreshComplete();
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }

            }
        });
        // The request reads page's number and size at call time, so every caller sets the page
        // number before calling.
        webService.getBackgrounds(page.getPageNo(), page.getSize());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPtrFrame != null) {
            // With the handler detached and mPtrFrame cleared, callbacks that arrive later skip
            // the refresh step through their null check.
            mPtrFrame.setPtrHandler(null);
            mPtrFrame = null;
        }
        // Cancels the requests in the shared queue that are tagged with this activity's TAG.
        MySingleton.getInstance(getApplicationContext()).getRequestQueue().cancelAll(TAG);
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
