/*
 * Holds one page of a list reply: paging counters, the last item's id, the items, an extension
 * string and the server time. Gson fills the fields by their SerializedName keys. The Parcelable
 * methods write a page to a Parcel and rebuild it from one.
 */
package app.net.api;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PageResult<M extends Parcelable> implements Parcelable {


    //总条数
    @SerializedName("total")
    private int total;

    //当前页号
    @SerializedName("page")
    private int page;

    //每页条数
    @SerializedName("pagesize")
    private int pageSize;

    //实际条数
    @SerializedName("realsize")
    private int realSize;

    //是否有下一页数据
    @SerializedName("hasnext")
    private int hasNext;

    //最后一条数据ID
    @SerializedName("lastid")
    private String lastId;

    //列表
    @SerializedName("list")
    private List<M> items;

    //扩展数据
    @SerializedName("ext")
    private String ext;

    //服务器当前时间
    @SerializedName("servertime")
    private long serverTime;

    /**
     * hasNext stays the raw integer sent by the server, not a boolean.
     */
    public final int getHasNext() {
        return hasNext;
    }

    public final String getLastId() {
        return lastId;
    }

    public final List<M> getItems() {
        return items;
    }

    public final int getTotal() {
        return total;
    }

    public final void setItems(List<M> items) {
        this.items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in PageResult(Parcel) field by field; changing
        // one side alone misreads every later field.
        dest.writeInt(this.total);
        dest.writeInt(this.page);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.realSize);
        dest.writeInt(this.hasNext);
        dest.writeString(this.lastId);
        Bundle bundle = new Bundle();
        // items travel inside a Bundle under the key CommonList, so they must be held in an
        // ArrayList of Parcelable elements.
        bundle.putParcelableArrayList("CommonList", (ArrayList<? extends Parcelable>) items);
        dest.writeBundle(bundle);
        dest.writeString(this.ext);
        dest.writeLong(this.serverTime);
    }

    public PageResult() {
    }

    public PageResult(Parcel source) {

        this.total = source.readInt();
        this.page = source.readInt();
        this.pageSize = source.readInt();
        this.realSize = source.readInt();
        this.hasNext = source.readInt();
        this.lastId = source.readString();
        // The Bundle is read with PageResult's class loader so the item classes can be resolved
        // when unparcelling.
        Bundle bundle = source.readBundle(PageResult.class.getClassLoader());
        this.items = bundle.getParcelableArrayList("CommonList");
        this.ext = source.readString();
        this.serverTime = source.readLong();
    }

    public static final Parcelable.Creator<PageResult> CREATOR = new Parcelable.Creator<PageResult>() {

        public PageResult createFromParcel(Parcel source) {
            return new PageResult(source);
        }

        public PageResult[] newArray(int size) {
            return new PageResult[size];
        }
    };
}
