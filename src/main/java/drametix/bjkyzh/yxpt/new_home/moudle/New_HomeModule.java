/*
 * Fetches the home-page JSON with one asynchronous GET and turns it into a Home_JsonRootBean,
 * delivered through NewHomeModuleCallBack. The response is read as a string map, its data field is
 * parsed again as a map, and each section's text becomes a typed list before all five lists are
 * set on one bean. A network failure, or a response whose code is not the text 1, shows a toast
 * and reports getDataError. Success reports getDataSuccess with a one-element list.
 */
package drametix.bjkyzh.yxpt.new_home.moudle;

import android.content.Context;

import com.google.gson.reflect.TypeToken;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import drametix.bjkyzh.yxpt.bean.Home_ZX_Info;
import drametix.bjkyzh.yxpt.bean.LunBoInfo;
import drametix.bjkyzh.yxpt.new_home.callback.NewHomeModuleCallBack;
import drametix.bjkyzh.yxpt.new_home.entity.Home_JsonRootBean;
import drametix.bjkyzh.yxpt.new_home.entity.News;
import drametix.bjkyzh.yxpt.new_home.entity.Tuijian;
import drametix.bjkyzh.yxpt.new_home.entity.Zhuanti;
import drametix.bjkyzh.yxpt.util.ToastUtil;
import drametix.bjkyzh.yxpt.util.JsonUtil;

import okhttp3.Call;

public class New_HomeModule {

    /**
     * Returns before the request finishes; results reach the caller only through homeCallBack, and
     * the context is used just for toasts.
     */
    public static void getHomeData(Context context,final NewHomeModuleCallBack homeCallBack ){
        // Created for each call and given exactly one bean on success, so getDataSuccess always
        // receives a list of size one.
        final List<Home_JsonRootBean> resultList = new ArrayList<>();
        OkHttpUtils
                .get()
                .url("https://www.homeapp.example/?ct=azindex")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // The same fixed text is shown in the toast and passed to getDataError,
                        // whatever the exception was.
                        ToastUtil.show(context,"网络异常");
                        homeCallBack.getDataError("网络异常");
                    }

                    @Override
                    public void onResponse(String response,int id) {

                        // The map holds values as strings, so nested objects and arrays arrive as
                        // their JSON text. That is why data and each section are parsed a second
                        // time below.
                        Map<String,String> detail_Map = JsonUtil.toMap(response);

                        // code is compared as text, so a numeric 1 must come through as the string
                        // "1" to count as success.
                        String code = detail_Map.get("code");

                        // Any other code, or a missing one, shows the server's message and goes to
                        // getDataError.
                        if ("1".equals(code)) {

                            Map<String,String> json = JsonUtil.toMap(detail_Map.get("data"));

                            String lunbo = json.get("lunbo");
                            String news=json.get("news");
                            String tuijian=json.get("tuijian");
                            String zhuanti=json.get("zhuanti");

                            List<News> newses= JsonUtil.toList(news,new TypeToken<List<News>>(){}.getType());

                            // The lunbo section goes through fastjson's parseArray straight into
                            // LunBoInfo, while the other sections use JsonUtil with Gson
                            // TypeTokens.
                            List<LunBoInfo>  lunboInfos= com.alibaba.fastjson.JSON.parseArray(lunbo, LunBoInfo.class);

                            List<Tuijian> tuijians= JsonUtil.toList(tuijian,new TypeToken<List<Tuijian>>(){}.getType());

                            List<Zhuanti> zhuantis= JsonUtil.toList(zhuanti,new TypeToken<List<Zhuanti>>(){}.getType());

                            //game
                            String listJson = json.get("list");

                            List<Home_ZX_Info> list = new ArrayList<>();
                            // When list arrives as the literal text null, the games list stays the
                            // empty one created above rather than becoming null.
                            if (!listJson.equals("null")){
                                // Games sit one level deeper, under the game key of the list
                                // object.
                                String gamesJson = JsonUtil.toMap(listJson).get("game");

                                list= JsonUtil.toList(gamesJson,new TypeToken<List<Home_ZX_Info>>(){}.getType());
                            }

                            Home_JsonRootBean home_JsonRootBean = new Home_JsonRootBean();
                            home_JsonRootBean.setLunbo(lunboInfos);
                            home_JsonRootBean.setNews(newses);
                            home_JsonRootBean.setTuijian(tuijians);
                            home_JsonRootBean.setZhuanti(zhuantis);
                            home_JsonRootBean.setList(list);

                            resultList.add(home_JsonRootBean);

                            homeCallBack.getDataSuccess(resultList);
                        } else {
                            ToastUtil.show(context,detail_Map.get("message"));
                            homeCallBack.getDataError(detail_Map.get("message"));
                        }
                    }
                });

    }
}
