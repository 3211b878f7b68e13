/*
 * Gson type token for ArrayList<BannerItem>, used to parse command 10110 in SignTypeTask.
 */
package app.signin;

import app.task.model.BannerItem;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class SignTypeToken extends TypeToken<ArrayList<BannerItem>> {}
