/*
 * Supplies the Traditional Chinese display text for the audio control program, keyed the same way
 * as the other locale bundles. ListResourceBundle gets the static table from getContents and
 * serves each key's value from it. For a zh_TW locale, getBundle looks in this class first and
 * then in AudioControlMsgs_zh, so a key missing here would resolve to the Simplified text. Values
 * reached through "Mnemonic" keys are Integers, not Strings.
 */
package com.sun.audiocontrol.locale;

import java.util.ListResourceBundle;

/**
 * Chosen when both the language and the country of the locale match the "_zh_TW" suffix.
 */
public class AudioControlMsgs_zh_TW extends ListResourceBundle {
	/**
	 * Hands out the same static array on every call.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is a {key, value} pair. ListResourceBundle reads the rows into a lookup by key, so
	 * rows can appear in any order.
	 */
	static final Object[][] contents = {
			{ "ProgramTitle", "聲訊控制"},
			{ "AudioStatusTitle", "聲訊控制狀態"},
			{ "File", "檔案"},
			{ "FileMnemonic", new Integer('F')},
			{ "Mixermode", "混音器模式"},
			{ "MixermodeMnemonic", new Integer('M')},
			{ "Exit", "結束"},
			{ "ExitMnemonic", new Integer('X')},
			{ "View", "檢視"},
			{ "ViewMnemonic", new Integer('V')},
			{ "AppCtrls", "應用程式控制"},
			{ "AppCtrlsMnemonic", new Integer('A')},
			{ "Status", "狀態..."},
			{ "StatusMnemonic", new Integer('S')},
			{ "Help", "輔助說明"},
			{ "HelpMnemonic", new Integer('H')},
			{ "HelpItem", "線上輔助說明"},
			{ "HelpItemMnemonic", new Integer('O')},
			{ "About", "關於聲訊控制"},
			{ "AboutMnemonic", new Integer('A')},
			{ "Volume", "音量"},
			{ "Gain", "備率"},
			{ "Monitor", "監視器"},
			{ "Balance", "平衡"},
			{ "Playback", "重播"},
			{ "Record", "錄音"},
			{ "Master", "主控者"},
			{ "MPBPanelTitle", "主控者輸出"},
			{ "AppPBPanelTitle", "應用程式輸出"},
			{ "MRecPanelTitle", "主控者輸入"},
			{ "AppRecPanelTitle", "應用程式輸入"},
			{ "Mute", "靜音"},
			{ "ContUpdateCBTitle", "繼續更新"},
			{ "UpdateNowTitle", "立即更新"},
			{ "Close", "關閉"},
			{ "Built-in Speaker", "內建揚聲器"},
			{ "Headphone", "耳機"},
			{ "Line Out", "線路輸出"},
			{ "S/PDIF Output", "S/PDIF 輸出"},
			{ "AUX1 Output", "AUX1 輸出"},
			{ "AUX2 Output", "AUX2 輸出"},
			{ "Microphone", "麥克風"},
			{ "Line In", "線路輸入"},
			{ "Internal CD", "內部 CD"},
			{ "S/PDIF Input", "S/PDIF 輸入"},
			{ "AUX1 Input", "AUX1 輸入"},
			{ "AUX2 Input", "AUX2 輸入"},
			{ "Codec Loopback", "Codec 回送"},
			{ "SunVTS Input", "SunVTS 輸入"},
			{ "Open", "開啟"},
			{ "Paused", "暫停的"},
			{ "Active", "作用中"},
			{ "Underflow", "下溢"},
			{ "Open-Waiting", "開啟等待"},
			{ "EOF Count", "EOF 計數"},
			{ "Samples", "範例"},
			{ "Granularity", "顆粒性"},
			{ "Input Delay", "輸入延遲"},
			{ "Encoding", "編碼"},
			{ "Sample rate", "取樣率"},
			{ "Channels", "頻道"},
			{ "AboutMsg", "Solaris Audio Control\n\nSolaris 聲訊混音器控制\n\n版權 1999 Example Corp.\n版權所有。"},
			{ "Click for continuous status update", "按一下以便持續狀態更新"},
			{ "Click to update status information now", "按一下以立即更新狀態資訊"},
			{ "Click to close status window", "按一下以關閉狀態視窗"},
			{ "Click to get online help", "按一下以取得線上輔助說明"},
            { "jarfiles", "無法使用 JavaHelp jar 檔案"},
			{ "Invalid argument", "引數無效"},
			{ "ignored", "忽略的"},
            { "Localization data unavailable", "無法使用本土化資料"},
			{ "Error getting device status.", "取得裝置狀態發生錯誤。"},
			{ "Error", "錯誤"},
			{ "", ""}
		};
}
