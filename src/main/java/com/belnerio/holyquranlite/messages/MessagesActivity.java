/*
 * Shows a paged list of messages from a web service, with pull-to-refresh and load-more. A banner
 * area is visible only for users without a paid flag. Tapping a message that has a URL opens
 * BackgroundsActivity with that URL. The first load, load-more and refresh all set page's number
 * and call getMessages. Its callbacks ignore replies overtaken by a newer request, close both
 * indicators, replace page with the reply and append non-empty results to the adapter.
 */
package com.belnerio.holyquranlite.messages;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.belnerio.holyquranlite.BaseActivity;
import com.belnerio.holyquranlite.R;
import com.belnerio.holyquranlite.messages.adapters.MessagesAdapter;
import com.belnerio.holyquranlite.models.Message;
import com.belnerio.holyquranlite.models.Page;
import com.belnerio.holyquranlite.views.LoadMoreListView;
import com.belnerio.holyquranlite.webservices.WebService;
import com.belnerio.holyquranlite.webservices.WebServiceListener;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;

public class MessagesActivity extends BaseActivity{
    private LoadMoreListView lstMessages;
    private MessagesAdapter adapter;
    private Page page;
    private PtrClassicFrameLayout mPtrFrame;
    private int requestNo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme();
        title=getString(R.string.messages);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_messages);
        // The ad view in this layout is always hidden; only the banner container's visibility
        // depends on the purchase flags.
        adViewAdmob = (AdView) findViewById(R.id.adView);
        adViewAdmob.setVisibility(View.GONE);
        adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // The banner container is shown only when none of the three paid flags from the base class
        // is set.
        if(!isFullVersion &&  !isMonthly &&  !isYearly){
            adContainer.setVisibility(View.VISIBLE);
        }else{
            adContainer.setVisibility(View.GONE);
        }
        page=new Page();
        // 15 messages per request, starting at page 1.
        page.setSize(15);
        page.setPageNo(1);
        lstMessages=(LoadMoreListView)findViewById(R.id.lstMessages);

        View emptyView = findViewById(R.id.layoutEmpy);
        lstMessages.setEmptyView(emptyView);
        adapter=new MessagesAdapter(this);
        lstMessages.setAdapter(adapter);
        lstMessages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter != null) {
                    Message message=adapter.getItem(position);
                    // Only messages with a URL open the backgrounds screen, which passes that URL
                    // on to the watermark screen.
                    if(message!=null&&message.getUrl()!=null){

                        Intent intent = new Intent(MessagesActivity.this, BackgroundsActivity.class);
                        intent.putExtra("messageUrl", message.getUrl());
                        startActivity(intent);

                    }
                }
            }
        });
        lstMessages.setOnLoadMoreListener(new LoadMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advancing first and then comparing with the total from the last reply means that
                // with a total of 2 and page 2 shown, the number becomes 3, no request is made and
                // the footer closes.
                page.setPageNo(page.getPageNo()+1);
                if(page.getPageNo()<=page.getTotal()){
                    getMessages();
                }else{
                    lstMessages.onLoadMoreComplete();
                }
            }
        });
        // Requests the first page before the refresh frame is configured.
        getMessages();



        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);

        // With pull-to-refresh off, a refresh begins when the header is released beyond 1.2 times
        // its height. The header stays visible until a getMessages callback calls refreshComplete.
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
                    // A refresh starts again at page 1 and clears the adapter before requesting,
                    // so earlier pages are not kept.
                    page.setPageNo(1);
                    page.setContent(null);
                    if(adapter!=null){
                        adapter.clear();
                    }

                    getMessages();
                }catch (Exception ex){
                    Toast.makeText(MessagesActivity.this, "Error"+ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the list is already scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }
        });


        // Looks up the same frame again and applies the same values. setPtrHandler is not called
        // here, so the handler set above stays in place.
        mPtrFrame = (PtrClassicFrameLayout) findViewById(R.id.rotate_header_list_view_frame);

        mPtrFrame.setResistance(1.7f);
        mPtrFrame.setRatioOfHeaderHeightToRefresh(1.2f);
        mPtrFrame.setDurationToClose(200);
        mPtrFrame.setDurationToCloseHeader(1000);
        mPtrFrame.setPullToRefresh(false);
        mPtrFrame.setKeepHeaderWhenRefresh(true);

    }

    private void getMessages(){
        // Each request takes the next number. A reply is applied only while its number is still
        // the latest, so a refresh issued during a load-more makes the older reply be dropped.
        final int requestId = ++requestNo;
        WebService webService = new WebService(MessagesActivity.this, new WebServiceListener() {
            @Override
            public void onSuccess(Object object) {
                if (requestId != requestNo) return;
                try{
                    lstMessages.onLoadMoreComplete();
                    if (mPtrFrame != null) {
                        mPtrFrame.refreshComplete();
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }
                if (object != null) {
                    if (object instanceof Page) {
                        // page is replaced by the reply, so later load-more calls read their page
                        // number and total from it.
                        page = (Page) object;
                        if (page.getContent() != null) {
                            ArrayList<Message> data = (ArrayList<Message>) page.getContent();
                            // Empty replies add nothing, so the list keeps its current rows or,
                            // when the adapter holds none, shows the empty view.
                            if (data != null && data.size() > 0) {
                                adapter.addData(data);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Object errorMessage) {
                if (requestId != requestNo) return;
                // A failed request for page 4 moves the number back to 3, so the next load-more
                // asks for page 4 again; page 1 stays as it is.
                if (page.getPageNo() > 1) {
                    page.setPageNo(page.getPageNo() - 1);
                }
                try{
                    lstMessages.onLoadMoreComplete();
                    if (mPtrFrame != null) {
                        mPtrFrame.refreshComplete();
                    }
                }catch(Exception ex){
                    ex.printStackTrace();
                }

            }
        });
        // The request reads page's current number and size, so callers set the number before
        // calling.
        webService.getMessages(page.getPageNo(), page.getSize());
    }
}
