/*
 * Holds a request URL and a list of parameter maps, one per cmd, and turns them into the final
 * URL. ParamsEditor edits that list in place: it finds the map for a cmd, claims a map without
 * one, or appends a new map. toUrl builds the query string with buildQueryString. That method
 * writes the maps into one JSON params value, signs that JSON and appends it to the general
 * parameters.
 */
package app.net.api;

import android.text.TextUtils;
import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.collection.ParamMap;
import app.info.DeviceInfo;
import app.offerwall.HtmlWrapper;
import net.jalvovia.RequestSpec;

public class RequestBuilder implements RequestSpec {

    //请求地址
    public String url = null;

    //请求参数
    public List<Map<String, Object>> params = null;

    // 从参数列表中获取cmd值
    public static Integer parseCmd(Map<String, Object> paramMap) {
        // Accepts a Number, truncated by intValue, or a decimal String: 3.7 gives 3 and "12" gives
        // 12. "abc", a missing key or any other type gives null.
        if (paramMap == null || paramMap.size() == 0) {
            return null;
        }

        if (!paramMap.containsKey("cmd")) {
            return null;
        }

        Object cmd = paramMap.get("cmd");
        if (cmd instanceof Number) {
            return ((Number) cmd).intValue();
        }

        if (cmd instanceof String) {
            try {
                return Integer.parseInt((String) cmd);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }

    public int mode = 1;

    // 从第一个参数Map中获取cmd值
    public final int getCmd() {
        int cmd = -1;

        // Only the first map decides the cmd; an empty or null list falls back to an empty map,
        // which gives -1.
        Map<String, Object> firstParam = (params != null && params.size() > 0) ? params.get(0) : new ParamMap<>();
        Integer paramCmd = parseCmd(firstParam);
        if (paramCmd != null) {
            cmd = paramCmd;
        }

        return cmd;
    }

    public static class ParamsEditor {

        public final RequestBuilder builder;

        public ParamsEditor(RequestBuilder builder) {
            this.builder = builder;
        }

        public ParamsEditor withMonitor(Object monitor) {
            List<Map<String, Object>> paramsList = this.builder.params;
            if (paramsList == null) {
                paramsList = new ArrayList<>();

            }

            // Pads the list to at least one map: with 0 maps the loop runs once, and with 1 or
            // more it does not run.
            for (int i = 0, n = 1 - paramsList.size(); i < n; i++) {
                paramsList.add(new ParamMap<>());
            }
            final String MONITOR_KEY = "monitor";
            if (!TextUtils.isEmpty(MONITOR_KEY) && monitor != null) {
                Map<String, Object> paramMap = paramsList.get(0);
                paramMap.put(MONITOR_KEY, monitor);
            }
            this.builder.params = paramsList;
            return this;
        }

        // 向当前的参数列表中添加参数，map为空或为null时不做任何处理
        public ParamsEditor addParams(Map<String, Object> map) {
            if (map != null && map.size() != 0) {
                // 判断map中是否包含了cmd信息，若包含了，则按照带cmd的请求参数处理，
                // 不去理会外部的调用是否设置了cmd
                Integer paramCmd = parseCmd(map);
                if (paramCmd != null) {
                    return putParams(paramCmd, map);
                }

                List<Map<String, Object>> paramsList = builder.params;
                if (paramsList == null) {
                    // Wrapped in an ArrayList so later calls can add to it; the caller's map
                    // itself becomes the first entry, so later merges change that map.
                    paramsList = new ArrayList<>(Collections.singletonList(map));

                } else {
                    if (paramsList.size() == 0) {
                        paramsList.add(map);
                    } else {
                        // Keys without a cmd merge into the first map, overwriting equal keys.
                        paramsList.get(0).putAll(map);
                    }
                }

                setParams(paramsList);
            }
            return this;
        }

        public final ParamsEditor putParam(int cmdValue, String key, Object value) {
            final Map<String, Object> paramMap = findOrCreateCmd(cmdValue);
            // An empty key or null value is skipped, but the cmd map is still found or created.
            if (!TextUtils.isEmpty(key) && value != null) {
                paramMap.put(key, value);
            }
            return this;
        }

        public final ParamsEditor putParams(int paramCmd, Map<String, Object> params) {
            Map<String, Object> paramMap = findOrCreateCmd(paramCmd);
            if (params != null) {
                paramMap.putAll(params);
            }
            return this;
        }

        /**
         * Returns the map for paramCmd in three steps. First it looks for a map whose cmd parses
         * to paramCmd. Failing that, it takes the first map with no cmd key and gives it this cmd;
         * otherwise it appends a new map. Example: params [{a:1}] with cmd 5 gives {a:1, cmd:5}; a
         * later cmd 6 appends {cmd:6}.
         */
        public final Map<String, Object> findOrCreateCmd(int paramCmd) {
            List<Map<String, Object>> paramsList = this.builder.params;
            if (paramsList == null) {
                paramsList = new ArrayList<>();
            }

            // 首先查找当前的cmd对应的参数Map
            Map<String, Object> paramMap = null;
            List<Map<String, Object>> origList = this.builder.params;
            if (origList != null && origList.size() != 0) {
                for (Map<String, Object> paramItem : origList) {
                    Integer curCmd = parseCmd(paramItem);
                    if (curCmd != null && curCmd == paramCmd) {
                        paramMap = paramItem;
                        break;
                    }
                }
            }

            // 对应的cmd不存在，查找第一个未设置cmd的参数Map
            if (paramMap == null) {
                List<Map<String, Object>> origList2 = this.builder.params;
                if (origList2 != null && origList2.size() != 0) {
                    for (Map<String, Object> paramItem : origList2) {
                        // A map whose cmd value cannot be parsed still has the key, so it is
                        // neither matched nor claimed.
                        if (!paramItem.containsKey("cmd")) {
                            paramMap = paramItem;
                            break;
                        }
                    }
                }
                if (paramMap != null) {
                    paramMap.put("cmd", paramCmd);
                }
            }

            // 仍未查找到, 需要新增一个对应cmd的Map
            if (paramMap == null) {
                paramMap = new ParamMap<>();
                paramMap.put("cmd", paramCmd);
                paramsList.add(paramMap);
            }

            setParams(paramsList);

            return paramMap;
        }

        // 设置请求的参数列表
        public ParamsEditor setParams(List<Map<String, Object>> params) {
            this.builder.params = params;
            return this;
        }
    }

    /**
     * Turns each map, in list order, into a JSON object within one array, and modifies
     * generalParams. Keys found in any map are removed from generalParams, so each key appears
     * only once, inside params.
     */
    public String buildQueryString(Map<String, Object> generalParams) {
        String queryString = "";

        String paramString = "";
        if (this.params != null) {
            int paramsLen = this.params.size();
            try {
                JSONArray paramsArr = new JSONArray();
                for (int i = 0; i < paramsLen; i++) {
                    Map<String, Object> paramItemMap = this.params.get(i);
                    JSONObject paramItem = new JSONObject();
                    for (String key : paramItemMap.keySet()) {
                        generalParams.remove(key);
                        paramItem.put(key, paramItemMap.get(key));
                    }
                    paramsArr.put(paramItem);
                }
                paramString = paramsArr.toString();
            } catch (Exception e) {
                // On a serialisation error paramString stays empty, yet params and sign are still
                // added.
                e.printStackTrace();
            }
            generalParams.put("params", HtmlWrapper.encode(paramString));
        }

        // The signature covers only the params JSON; when params is null it is computed over an
        // empty string.
        String signString = RequestSigner.sign(paramString);
        generalParams.put("sign", HtmlWrapper.encode(signString));

        int count = generalParams.size();
        // Always true here, since sign was just added, so the result always begins with ?. Values
        // are appended via their toString in the map's key order, and the trailing & is removed.
        if (count > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append("?");

            for (String key : generalParams.keySet()) {
                sb.append(key);
                sb.append("=");
                sb.append(generalParams.get(key));
                sb.append("&");
            }
            sb.deleteCharAt(sb.length() - 1);
            queryString = sb.toString();
        }
        return queryString;
    }

    public final String toUrl() {

        // With signConfig unset, the empty map leaves only sign in the query, plus params when it
        // is set.
        final Map<String, Object> generalParams = (RequestSigner.signConfig != null) ? DeviceInfo.getDeviceInfo() : new ArrayMap<>();
        String queryString = buildQueryString(generalParams);

        // 拼接地址
        return this.url + queryString;
    }
}
