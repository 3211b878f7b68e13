/*
 * Models one task as the server sends it, with step counters, reward values, a nested action,
 * sub-tasks, conditions and a colour theme, and moves the whole tree through a Parcel.
 * writeToParcel and the Parcel constructor form a single ordered sequence of twenty-four entries.
 * The SubTask and TaskCondition lists are rebuilt through those classes' own CREATOR objects, so
 * changing the field order in either class also changes what this class reads. setEnrolled is the
 * only method that changes the object after it is built.
 */
package app.task.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import app.model4.ActionInfo;

public final class TaskInfo implements Parcelable {

    @SerializedName("task_id")
    private int taskId;
    @SerializedName("ad_id")
    private int adId;

    @SerializedName("ad_pkgname")
    private String adPackageName;
    @SerializedName("cap")
    private int cap;
    @SerializedName("title")
    private String title;

    @SerializedName("coin")
    private long coin;
    @SerializedName("icon")
    private String icon;
    @SerializedName("desc")
    private String desc;

    @SerializedName("steps")
    private int steps;

    @SerializedName("finished_step")
    private int finishedStep;
    @SerializedName("can_get_coin")
    private int canGetCoin;
    @SerializedName("get_coin")
    private int gotCoin;
    @SerializedName("angle_sign")
    private String angleSign;
    @SerializedName("steps_desc")
    private String stepsDesc;
    @SerializedName("actobj")
    private ActionInfo actObj;

    @SerializedName("subtask_list")
    private List<SubTask> subtaskList;
    @SerializedName("conditions")
    private List<TaskCondition> conditions;

    @SerializedName("is_enroll")
    private int isEnroll;

    @SerializedName("colors")
    private ColorTheme colors;

    @SerializedName("type")
    private int type;

    @SerializedName("need_permission")
    private int needPermission;

    @SerializedName("real_coin")
    private int realCoin;

    @SerializedName("tips")
    private String tips;
    @SerializedName("local_money_str")
    private String localMoneyStr;

    public String getAdPackageName() {
        return adPackageName;
    }

    public String getAngleSign() {
        return angleSign;
    }

    public ColorTheme getColors() {
        return colors;
    }

    public long getCoin() {
        return coin;
    }

    public String getDesc() {
        return desc;
    }

    public String getTips() {
        return tips;
    }

    public int getFinishedStep() {
        return finishedStep;
    }

    public int getGotCoin() {
        return gotCoin;
    }

    public String getIcon() {
        return icon;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * Returns the raw flag rather than a boolean. setEnrolled writes 1, so a caller that compares
     * with 1 sees the local change.
     */
    public int isEnroll() {
        return isEnroll;
    }

    /**
     * Sets the flag to 1 in memory only. A copy rebuilt from a Parcel written earlier still holds
     * the old value.
     */
    public void setEnrolled() {
        this.isEnroll = 1;
    }

    public ActionInfo getActObj() {
        return actObj;
    }

    public List<TaskCondition> getConditions() {
        return conditions;
    }

    public String getLocalMoneyStr() {
        return localMoneyStr;
    }

    public int getNeedPermission() {
        return needPermission;
    }

    public int getRealCoin() {
        return realCoin;
    }

    public int getSteps() {
        return steps;
    }

    public String getStepsDesc() {
        return stepsDesc;
    }

    /**
     * Returns the list itself. It is null when the JSON left out the key, and also when a null
     * list was parcelled, because writeTypedList writes a -1 length that createTypedArrayList
     * turns back into null.
     */
    public List<SubTask> getSubtaskList() {
        return subtaskList;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.taskId);
        dest.writeInt(this.adId);
        dest.writeString(this.adPackageName);
        dest.writeInt(this.cap);
        dest.writeString(this.title);
        dest.writeLong(this.coin);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        dest.writeInt(this.steps);
        dest.writeInt(this.finishedStep);
        dest.writeInt(this.canGetCoin);
        dest.writeInt(this.gotCoin);
        dest.writeString(this.angleSign);
        dest.writeString(this.stepsDesc);
        dest.writeParcelable(this.actObj, flags);
        // writeTypedList writes a length and then each element through its own writeToParcel,
        // without class names. That is why the reader must supply SubTask.CREATOR.
        dest.writeTypedList(this.subtaskList);
        dest.writeTypedList(this.conditions);
        dest.writeInt(this.isEnroll);
        // ColorTheme goes into the Parcel with its class name, as actObj does, so the reader
        // passes ColorTheme's class loader.
        dest.writeParcelable(this.colors, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.needPermission);
        dest.writeInt(this.realCoin);
        dest.writeString(this.tips);
        dest.writeString(this.localMoneyStr);
    }

    /**
     * Empty constructor for Gson and for direct use; every field starts at 0 or null.
     */
    public TaskInfo() {
    }

    public TaskInfo(Parcel in) {
        this.taskId = in.readInt();
        this.adId = in.readInt();
        this.adPackageName = in.readString();
        this.cap = in.readInt();
        this.title = in.readString();
        this.coin = in.readLong();
        this.icon = in.readString();
        this.desc = in.readString();
        this.steps = in.readInt();
        this.finishedStep = in.readInt();
        this.canGetCoin = in.readInt();
        this.gotCoin = in.readInt();
        this.angleSign = in.readString();
        this.stepsDesc = in.readString();
        // The class loader lets the Parcel resolve ActionInfo when it rebuilds the nested
        // object.
        this.actObj = in.readParcelable(ActionInfo.class.getClassLoader());
        // The CREATOR passed here must match the element type that was written, or every field
        // after it is read from the wrong position.
        this.subtaskList = in.createTypedArrayList(SubTask.CREATOR);
        this.conditions = in.createTypedArrayList(TaskCondition.CREATOR);
        this.isEnroll = in.readInt();
        this.colors = in.readParcelable(ColorTheme.class.getClassLoader());
        this.type = in.readInt();
        this.needPermission = in.readInt();
        this.realCoin = in.readInt();
        this.tips = in.readString();
        this.localMoneyStr = in.readString();
    }

    public static final Parcelable.Creator<TaskInfo> CREATOR = new Parcelable.Creator<TaskInfo>() {
        @Override
        public TaskInfo createFromParcel(Parcel source) {
            return new TaskInfo(source);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            return new TaskInfo[size];
        }
    };
}
