/*
 * Runs one of two jobs, chosen by kind. Kind 0 is the pre-login check: it requires a network and
 * an advertising id, then gathers device signals. These are SIM and operator state, VPN, system
 * proxy, an emulator score built from system properties and hardware, and several multi-instance
 * checks. It writes them into the static EnvironmentChecker.flags and hands EnvironmentChecker a
 * ResultCallbackWrapper around a LoginResultHandler for the given callback. Any other kind toggles
 * a WithdrawInfoCallback owner's layout by the line count of its second text.
 */
package app.task2;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.view.View;

import com.norsaren.promote.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

import app.account.EventSender;
import app.adid.AdIdProvider;
import app.config.SessionConfig;
import app.context.AppContext;
import app.device.DeviceInfo;
import app.envcheck.EnvironmentChecker;
import app.envmodel.ResultCode;
import app.gain.WithdrawInfoCallback;
import app.network.NetworkUtils;
import app.shell.DetectInfoStore;
import app.shell.ProcessChecker;
import app.shell.ReflectiveCaller;
import app.shell.ShellExecutor;

public final class NetCheckTask implements Runnable {


    /**
     * payload has to match kind, a NetCallbacks.ResultCallback for 0 and a WithdrawInfoCallback
     * for any other value, since run casts it without checking.
     */
    public NetCheckTask(Object o, int i) {
        this.kind = i;
        this.payload = o;
    }
    public final int kind;
    public final Object payload;
    //检查网络
    @Override
    public final void run() {
        switch (kind){
            case 0:
                checkNetwork((NetCallbacks.ResultCallback) payload);
                break;
            default:
                // Under two lines, the image and both texts are shown and linearLayout is hidden;
                // from two lines on, they become INVISIBLE, keeping their space, and linearLayout
                // is shown.
                if (((WithdrawInfoCallback) payload).owner.binding.textSecond.getLineCount() < 2) {
                    ((WithdrawInfoCallback) payload).owner.binding.imageFirst.setVisibility(View.VISIBLE);
                    ((WithdrawInfoCallback) payload).owner.binding.textSecond.setVisibility(View.VISIBLE);
                    ((WithdrawInfoCallback) payload).owner.binding.textFirst.setVisibility(View.VISIBLE);
                    ((WithdrawInfoCallback) payload).owner.binding.linearLayout.setVisibility(View.GONE);
                } else {
                    ((WithdrawInfoCallback) payload).owner.binding.imageFirst.setVisibility(View.INVISIBLE);
                    ((WithdrawInfoCallback) payload).owner.binding.textSecond.setVisibility(View.INVISIBLE);
                    ((WithdrawInfoCallback) payload).owner.binding.textFirst.setVisibility(View.INVISIBLE);
                    ((WithdrawInfoCallback) payload).owner.binding.linearLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
    
    private void checkNetwork(NetCallbacks.ResultCallback resultCallback) {
        // Cleared first so a code left by an earlier run does not carry into this one.
        NetCallbacks.errorCode = "";
        // 检查网络状态
        if (!NetworkUtils.isNetworkAvailable()) {
            //网络检查未通过，打印错误码e0x003
            NetCallbacks.notifyError(resultCallback,
                    NetCallbacks.getStringRes(R.string.earn_daily_base_net_tips_fail) + "#e0x003",
                    "");
            return;
        }
        Context con = AppContext.context;

        //开始获取设备gaid
        AdIdProvider.AdIdInfo adIdInfo;
        // Any exception while fetching the ad id is treated like a missing id and ends in the
        // e0x004 error at the bottom.
        try {
            adIdInfo = AdIdProvider.getAdIdInfo(con);
        } catch (Exception e) {
            adIdInfo = null;
        }
        String gaid = adIdInfo != null ? adIdInfo.id : "";
        //如果 gaid 为空，设置标志位为 false
        boolean boolGaid = true;
        if (TextUtils.isEmpty(gaid)) {
            boolGaid = false;
        } else {
            // A non-empty ad id is stored in SessionConfig.countryCode before any device check
            // runs.
            SessionConfig.countryCode = gaid;
        }


        if (boolGaid) {
            //开始检查是否使用模拟器
            //create callback wrapper
            ResultCallbackWrapper environmentCallback = new ResultCallbackWrapper(new LoginResultHandler(resultCallback)); //开始执行用户登录操作回调函数
            //开始调用检测环境的方法
            Context context = AppContext.context;
            //判断 SIM 卡是否已准备就绪
            boolean isSimReady = DeviceInfo.isSimReady(context);
            //获取运营商信息
            String netOperatorFlag = DeviceInfo.getNetworkOperator(context);
            String simOperatorFlag = DeviceInfo.getSimOperatorIfMobileDataEnabled(context);
            // Parses as (isSimReady && either operator empty) ? false : isSimReady, so simReady is
            // true only when the SIM is ready and both operator strings are non-empty.
            boolean simReady = isSimReady &&
                    (TextUtils.isEmpty(netOperatorFlag) || TextUtils.isEmpty(simOperatorFlag)) ? false : isSimReady;

            //检查是否启用了vpn
            boolean vpnEnabled = false;
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing VPN network info counts as no VPN; otherwise its connected state decides.
            NetworkInfo vpnInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_VPN);
            if (vpnInfo == null) {
                vpnEnabled = false;
            } else {
                vpnEnabled = vpnInfo.isConnected();
            }
            //判断代理相关参数
            String proxyHost = System.getProperty("http.proxyHost");
            String port = System.getProperty("http.proxyPort");
            String portFlag = "-1";
            if (port != null) {
                portFlag = port;
            }
            // An unset port becomes -1, so a host without a port never counts as a proxy; for
            // example, host set and port unset gives proxyPort -1 and hasProxy false.
            int proxyPort = Integer.parseInt(portFlag);
            //是否代理已启用
            boolean hasProxy = false;
            if (!TextUtils.isEmpty(proxyHost) && proxyPort != -1) {
                hasProxy = true;
            }

            boolean isEmulator;
            ReflectiveCaller instance = ReflectiveCaller.InstanceHolder.instance;
            String hardware1 = instance.invokeReflective("ro.hardware");
            // Code 2 means the value was read and matched nothing, 1 means an emulator name
            // matched, and 0 means the property was null.
            int hc = 2;
            ResultCode cs;
            if (hardware1 == null) {
                cs = new ResultCode(0, null);
            } else {
                switch (hardware1.toLowerCase()) {
                    case "android_x86":
                    case "vbox86":
                    case "nox":
                    case "ttvm":
                    case "cancro":
                    case "vbox":
                    case "intel":
                        hc = 1;
                        break;
                }
                cs = new ResultCode(hc, hardware1);
            }
            int nf = 0;
            //命中特征直接判定为模拟器；属性为空时计分后继续检测
            emulatorCheck:
            switch (cs.code) {
                case 1:
                    isEmulator = true;
                    break;
                case 0:
                    nf++;
                default: {
                    hc = 2;
                    String flavor = instance.invokeReflective("ro.build.flavor");
                    // Each property check follows the same pattern: a match sets isEmulator and
                    // leaves the whole labeled switch, a null value adds to nf, and a read value
                    // with no match moves on.
                    cs = flavor == null ? new ResultCode(0, null) : new ResultCode(flavor.toLowerCase().contains("vbox") || flavor.toLowerCase().contains("sdk_gphone") ? 1 : hc, flavor);
                    switch (cs.code) {
                        case 0:
                            nf++;
                            break;
                        case 1:
                            isEmulator = true;
                            break emulatorCheck;
                    }
                    String model = instance.invokeReflective("ro.product.model");
                    cs = model == null ? new ResultCode(0, null) : new ResultCode(model.toLowerCase().contains("google_sdk")
                            || model.toLowerCase().contains("emulator")
                            || model.toLowerCase().contains("android sdk built for x86") ? 1 : hc, model);
                    switch (cs.code) {
                        case 0:
                            nf++;
                            break;
                        case 1:
                            isEmulator = true;
                            break emulatorCheck;
                    }
                    String manufacture = instance.invokeReflective("ro.product.manufacturer");
                    cs = manufacture == null ? new ResultCode(0, null) : new ResultCode(manufacture.toLowerCase().contains("genymotion") || manufacture.toLowerCase().contains("netease") ? 1 : hc, manufacture);
                    switch (cs.code) {
                        case 0:
                            nf++;
                            break;
                        case 1:
                            isEmulator = true;
                            break emulatorCheck;
                    }
                    String board = instance.invokeReflective("ro.product.board");
                    cs = board == null ? new ResultCode(0, null) : new ResultCode(board.toLowerCase().contains("android") || board.toLowerCase().contains("goldfish") ? 1 : hc, board);
                    switch (cs.code) {
                        case 0:
                            nf++;
                            break;
                        case 1:
                            isEmulator = true;
                            break emulatorCheck;
                    }
                    String brand = instance.invokeReflective("ro.board.platform");
                    cs = brand == null ? new ResultCode(0, null) : new ResultCode(brand.toLowerCase().contains("android") ? 1 : hc, brand);
                    switch (cs.code) {
                        case 0:
                            nf++;
                            break;
                        case 1:
                            isEmulator = true;
                            break emulatorCheck;
                    }
                    String device = instance.invokeReflective("gsm.version.baseband");
                    cs = device == null ? new ResultCode(0, null) : new ResultCode(device.contains("1.0.0.0") ? 1 : hc, device);
                    // A null baseband weighs 2 instead of the usual 1.
                    switch (cs.code) {
                        case 0:
                            nf += 2;
                            break;
                        case 1:
                            isEmulator = true;
                            break emulatorCheck;
                    }
                    SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
                    List<Sensor> sensorList2 = sensorManager.getSensorList(Sensor.TYPE_ALL);
                    // From here on, signals only add to the score. Each of these adds 1: seven or
                    // fewer sensors, five or fewer parts from splitting the third-party package
                    // list, no camera flash, no camera, no light sensor, and an unreadable cgroup.
                    if (sensorList2.size() <= 7)
                        nf++;
                    String pl = ShellExecutor.InstanceHolder.instance.runShell("pm list package -3");
                    String[] arrayOfStr = TextUtils.isEmpty(pl) ? new String[0] : pl.split("package:");
                    if (arrayOfStr.length <= 5)
                        nf++;
                    if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH))
                        nf++;
                    if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA))
                        nf++;
                    boolean bluetoothPlugged = false;
                    try {
                        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                        // A missing adapter or an empty adapter name adds 2; an exception leaves
                        // the flag false and adds nothing.
                        bluetoothPlugged = adapter == null || TextUtils.isEmpty(adapter.getName());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (bluetoothPlugged)
                        nf += 2;
                    boolean lightSensorFlag = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT) != null;
                    if (!lightSensorFlag)
                        nf++;
                    String cgroup = ShellExecutor.InstanceHolder.instance.runShell("cat /proc/self/cgroup");
                    cs = cgroup == null ? new ResultCode(0, null) : new ResultCode(2, cgroup);
                    if (cs.code == 0)
                        nf++;
                    // Three points mark an emulator. For example, a null ro.hardware (1) plus a
                    // null baseband (2) gives 3, while missing Bluetooth alone gives 2 and passes.
                    isEmulator = nf >= 3;
                }
            }


            //检查Files目录，防止多开应用
            boolean filesDirFlag = (AppContext.context.getFilesDir().getPath()).equals("/data/data/" + AppContext.context.getPackageName() + "/files")
                    ||
                    (AppContext.context.getFilesDir().getPath()).equals("/data/user/0/" + AppContext.context.getPackageName() + "/files");
            // Any files directory other than /data/data/<package>/files or
            // /data/user/0/<package>/files sets filesDirChanged.
            boolean filesDirChanged = !filesDirFlag;

            //检查 /proc/self/maps 中是否包含多开特征
            ProcessChecker processChecker = ProcessChecker.getInstance();
            boolean mapsFlag = false;
            BufferedReader reader = null;
            try {
                // Scans this process's memory map until a line contains any ProcessChecker
                // keyword; the labeled break stops both loops on the first hit, and a read failure
                // leaves mapsFlag false.
                reader = new BufferedReader(new FileReader("/proc/self/maps"));
                String line;
                readLoop:
                while ((line = reader.readLine()) != null) {
                    for (String keyword : processChecker.keywords) {
                        if (line.contains(keyword)) {
                            mapsFlag = true;
                            break readLoop;
                        }
                    }
                }
            } catch (Exception e) {
                //读取失败时视为未命中
            } finally {
                // Closing runs even after a failed read; a close failure is ignored because the
                // flag is already decided.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }

            //检查已安装应用中是否有多个与本应用同包名的应用
            boolean duplicatePackage;
            try {
                String packageName = context.getPackageName();
                int count = 0;
                // More than one installed entry with this package name marks a duplicate; any
                // exception counts as no duplicate.
                for (PackageInfo packageInfo : context.getPackageManager().getInstalledPackages(0)) {
                    if (packageName.equals(packageInfo.packageName)) {
                        count++;
                    }
                }
                duplicatePackage = count > 1;
            } catch (Exception e) {
                duplicatePackage = false;
            }

            //检查Files目录路径是否包含多开特征
            String filesPath = context.getFilesDir().getPath();
            boolean filesPathFlag = false;
            for (String keyword : ProcessChecker.getInstance().keywords) {
                // Applies the same keyword list as the maps scan, this time to the files directory
                // path.
                if (filesPath.contains(keyword)) {
                    filesPathFlag = true;
                    break;
                }
            }

            //根据 cgroup 中的 uid 推算进程用户名
            String cgroupInfo = ShellExecutor.InstanceHolder.instance.runShell("cat /proc/self/cgroup");
            String userName = null;
            if (cgroupInfo != null && cgroupInfo.length() != 0) {
                int uidIndex = cgroupInfo.lastIndexOf("uid");
                int pidIndex = cgroupInfo.lastIndexOf("/pid");
                // Takes the text after the last "uid" and one separator, up to the last "/pid".
                // For example, "...uid_10123/pid_456" gives "10123", which subtracting 10000 turns
                // into "u0_a123".
                if (uidIndex >= 0) {
                    int end = pidIndex <= 0 ? cgroupInfo.length() : pidIndex;
                    String uidPart = cgroupInfo.substring(uidIndex + 4, end);
                    try {
                        String uid = uidPart.replaceAll("\n", "");
                        // An empty or non-digit uid leaves userName null, which skips the process
                        // count below.
                        boolean allDigits = uid.length() != 0;
                        for (int k = 0; k < uid.length(); k++) {
                            if (!Character.isDigit(uid.charAt(k))) {
                                allDigits = false;
                                break;
                            }
                        }
                        if (allDigits) {
                            userName = String.format("u0_a%d", Integer.valueOf(Integer.valueOf(uid) - 10000));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        userName = null;
                    }
                }
            }

            //检查同一用户下是否运行了多个已安装应用的进程
            boolean multiProcess = false;
            if (!TextUtils.isEmpty(userName)) {
                String psInfo = ShellExecutor.InstanceHolder.instance.runShell("ps");
                if (!TextUtils.isEmpty(psInfo)) {
                    String[] lines = psInfo.split("\n");
                    if (lines.length > 0) {
                        int count = 0;
                        for (String line : lines) {
                            // For each ps line naming this user, the last space-separated field is
                            // taken as a process name and counted when /data/data/<name> exists;
                            // more than one such process sets multiProcess.
                            if (line.contains(userName)) {
                                int lastSpace = line.lastIndexOf(" ");
                                // With no space, lastIndexOf gives -1 and the whole line is used;
                                // a space at index 0 also falls back to the whole line.
                                lastSpace = lastSpace <= 0 ? 0 : lastSpace + 1;
                                String processName = line.substring(lastSpace, line.length());
                                if (new File(String.format("/data/data/%s", processName, Locale.CHINA)).exists()) {
                                    count++;
                                }
                            }
                        }
                        multiProcess = count > 1;
                    }
                }
            }

            // Any one of the five multi-instance signals is enough to set flagSix.
            boolean flag = filesDirChanged || mapsFlag || duplicatePackage || filesPathFlag || multiProcess;


            //读取用户多开标志位
            boolean isModify = DetectInfoStore.getInstance().getBoolean("USER_MULTIPLE_OPEN");

            // This method only ever sets flagThree and never clears it, so a stored
            // USER_MULTIPLE_OPEN keeps it true.
            if (isModify) {
                EnvironmentChecker.flags.flagThree = true;
            }

            //设置环境标志位
            EnvironmentChecker.flags.flagTwo = !simReady;
            EnvironmentChecker.flags.flagFour = vpnEnabled;
            EnvironmentChecker.flags.flagFive = hasProxy;
            EnvironmentChecker.flags.flagOne = isEmulator;
            EnvironmentChecker.flags.flagSix = flag;


            // Runs last, after every flag above has been written for this run.
            EnvironmentChecker.checkEnvironment(environmentCallback);

        } else {
            // Reached only when the ad id is empty or could not be read; the event carries no
            // payload.
            EventSender.send("gaid", "");
            NetCallbacks.notifyError(resultCallback,
                    NetCallbacks.getStringRes(R.string.earn_daily_base_net_tips_fail) + "#e0x004",
                    "");
        }
    }
}
