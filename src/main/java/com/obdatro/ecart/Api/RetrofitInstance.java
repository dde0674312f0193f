/*
 * Declares the backend's GET endpoints as Retrofit calls, each path resolved against the base URL
 * of whichever client creates the proxy. @Query arguments are appended to the URL as name=value
 * pairs. Each method returns an unstarted Call that the caller must execute or enqueue, and Gson
 * converts the response body into the declared response type.
 */
package com.obdatro.ecart.Api;

import com.obdatro.ecart.Model.AdModelResponse;
import com.obdatro.ecart.Model.LotteryNumber.LotteryNumberResponse;
import com.obdatro.ecart.Model.MainResultModelResponse;
import com.obdatro.ecart.Model.Notice.NoticeModelResponse;
import com.obdatro.ecart.Model.OldTargetNumber.OldTargetResponse;
import com.obdatro.ecart.Model.ResultModelResponse;
import com.obdatro.ecart.Model.SingleResultResponse;
import com.obdatro.ecart.Model.TargetNumberResponse;
import com.obdatro.ecart.Model.UpdateModelResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface RetrofitInstance {

    /**
     * Paged endpoints take PageNumber and ItemCount as strings, sent exactly as passed; the same
     * pair appears in the three methods below and in getSimilarLotteryNumber.
     */
    @GET("get_lottery_number_plays_more_yesterday.php")
    Call<LotteryNumberResponse> getMiddlePlaysMoreNumberList(@Query("PageNumber") String PageNumber, @Query("ItemCount") String ItemCount);

    @GET("get_lottery_number_less_yesterday.php")
    Call<LotteryNumberResponse> getMiddlePlaysLessNumberList(@Query("PageNumber") String PageNumber, @Query("ItemCount") String ItemCount);

    @GET("get_lottery_number_plays_more_last_7days.php")
    Call<LotteryNumberResponse> getMiddlePlaysMoreLast7Days(@Query("PageNumber") String PageNumber, @Query("ItemCount") String ItemCount);

    @GET("get_lottery_number_less_last_7days.php")
    Call<LotteryNumberResponse> getMiddlePlaysLessLast7Days(@Query("PageNumber") String PageNumber, @Query("ItemCount") String ItemCount);


    @GET("get_lottery_number_list_by_lottery_number.php")
    Call<LotteryNumberResponse> getLotteryNumber(@Query("LotteryNumber") String LotteryNumber);

    /**
     * Combines paging with a LotteryNumber filter in a single request.
     */
    @GET("get_similar_lottery_number_list.php")
    Call<LotteryNumberResponse> getSimilarLotteryNumber(@Query("PageNumber") String PageNumber, @Query("ItemCount") String ItemCount, @Query("LotteryNumber") String LotteryNumber);

    @GET("get_middle_list_by_lottery_number.php")
    Call<LotteryNumberResponse> getMiddleListUsingLotteryNumber(@Query("LotteryNumber") String LotteryNumber);

    /**
     * Uses the same path and parameter as getMiddleListUsingLotteryNumber, so both methods send
     * identical requests.
     */
    @GET("get_middle_list_by_lottery_number.php")
    Call<LotteryNumberResponse> getMiddleListUsingLotteryNumberLast7Days(@Query("LotteryNumber") String LotteryNumber);


    @GET("ad.get_ad_info_ecart.php")
    Call<AdModelResponse> getAdInfo(@Query("platform") String platform);

    /**
     * The int version_code is written into the query as decimal text, for example version_code=12.
     */
    @GET("update.force_update_data.php")
    Call<UpdateModelResponse> getAppUpdateData(@Query("version_code") int version_code);

    /**
     * Takes no parameters, so every call requests the same URL; the same holds for the other
     * parameterless calls below.
     */
    @GET("notice.get_notice_data.php")
    Call<NoticeModelResponse> getNoticeData();

    @GET("result.get_yesterday_result.php")
    Call<ResultModelResponse> getYesterdayAllResult();

    @GET("result.bumper_result.php")
    Call<ResultModelResponse> getBumperResult();

    @GET("result.bumper_result_today.php")
    Call<SingleResultResponse> getTodayBumperResult();

    /**
     * slot is sent as an int, and these slot-based endpoints return a single-result type, unlike
     * the date-only getOldResult.
     */
    @GET("result.get_Today_result_by_slot.php")
    Call<SingleResultResponse> getTodayResult(@Query("slot") int slot);

    /**
     * date is passed through as text, so its format is whatever the caller supplies.
     */
    @GET("result.get_result_by_date_and_slot.php")
    Call<SingleResultResponse> getResultByDateAndSlot(@Query("date") String date, @Query("slot") int slot);

    @GET("result.old_result_by_date.php")
    Call<ResultModelResponse> getOldResult(@Query("date") String date);

    @GET("result.get_all_result_data.php")
    Call<MainResultModelResponse> getAllOldResultData();

    @GET("target_number.get_all_target_number.php")
    Call<OldTargetResponse> getAllTargetNumber();

    @GET("target_number.get_today_target_number.php")
    Call<TargetNumberResponse> getTodayTargetNumber();

    @GET("target_number.get_today_target_number_by_slot.php")
    Call<TargetNumberResponse> getTodayTargetNumberBySlot(@Query("slot") int slot);

}
