/*
 * Supplies the Simplified Chinese display text for the audio control program as a
 * ListResourceBundle. Its key set matches the Korean bundle, and only the row order and the
 * translated values differ. getContents exposes the static table, and ListResourceBundle turns its
 * rows into key lookups. The values are mostly Strings, and keys ending in "Mnemonic" hold Integer
 * character codes meant for getObject.
 */
package com.sun.audiocontrol.locale;

import java.util.ListResourceBundle;

/**
 * getBundle chooses this class for any Chinese locale that has no more specific bundle. It is also
 * the parent of the zh_TW bundle, so lookups can fall through to it.
 */
public class AudioControlMsgs_zh extends ListResourceBundle {
	/**
	 * Gives back the static table directly, and ListResourceBundle reads the rows from it when it
	 * first resolves a key.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Rows pair a lookup key with its translation. The AboutMsg value embeds \n line breaks inside
	 * one String, so it is a single entry even though it reads as several lines.
	 */
	static final Object[][] contents = {
			{ "ProgramTitle", "音频控制"},
			{ "AudioStatusTitle", "音频控制状态"},
			{ "File", "文件"},
			{ "FileMnemonic", new Integer('F')},
			{ "Mixermode", "混合器模式"},
			{ "MixermodeMnemonic", new Integer('M')},
			{ "Exit", "退出"},
			{ "ExitMnemonic", new Integer('X')},
			{ "View", "视图"},
			{ "ViewMnemonic", new Integer('V')},
			{ "AppCtrls", "应用程序控制"},
			{ "AppCtrlsMnemonic", new Integer('A')},
			{ "Status", "状态..."},
			{ "StatusMnemonic", new Integer('S')},
			{ "Help", "帮助"},
			{ "HelpMnemonic", new Integer('H')},
			{ "HelpItem", "联机帮助"},
			{ "HelpItemMnemonic", new Integer('O')},
			{ "About", "关于音频控制"},
			{ "AboutMnemonic", new Integer('A')},
			{ "Volume", "音量"},
			{ "Gain", "增益"},
			{ "Monitor", "监视器"},
			{ "Balance", "平衡"},
			{ "Playback", "回放"},
			{ "Record", "录音"},
			{ "Master", "主"},
			{ "MPBPanelTitle", "主输出"},
			{ "AppPBPanelTitle", "应用程序输出"},
			{ "MRecPanelTitle", "主输入"},
			{ "AppRecPanelTitle", "应用程序输入"},
			{ "Mute", "静音"},
			{ "ContUpdateCBTitle", "不间断更新"},
			{ "UpdateNowTitle", "立即更新"},
			{ "Close", "关闭"},
			{ "Built-in Speaker", "内置扬声器"},
			{ "Headphone", "耳机"},
			{ "Line Out", "线路输出"},
			{ "S/PDIF Output", "S/PDIF 输出"},
			{ "AUX1 Output", "AUX1 输出"},
			{ "AUX2 Output", "AUX2 输出"},
			{ "Microphone", "麦克风"},
			{ "Line In", "线路输入"},
			{ "Internal CD", "内部 CD"},
			{ "S/PDIF Input", "S/PDIF 输入"},
			{ "AUX1 Input", "AUX1 输入"},
			{ "AUX2 Input", "AUX2 输入"},
			{ "Codec Loopback", "Codec 回送"},
			{ "SunVTS Input", "SunVTS 输入"},
			{ "Open", "打开"},
			{ "Paused", "暂停"},
			{ "Active", "活动的"},
			{ "Underflow", "下溢"},
			{ "Open-Waiting", "打开等待"},
			{ "EOF Count", "EOF 计数"},
			{ "Samples", "样例"},
			{ "Granularity", "粒度"},
			{ "Input Delay", "输入延迟"},
			{ "Encoding", "编码"},
			{ "Sample rate", "抽样率"},
			{ "Channels", "通道"},
			{ "AboutMsg", "Solaris 音频控制\n\nSolaris 音频混合器控制\n\nExample Corp. 版权 1999\n保留一切权利。"},
			{ "Click for continuous status update", "单击以进行持续不断的状态更新"},
			{ "Click to update status information now", "单击以立即更新状态信息"},
			{ "Click to close status window", "单击以关闭状态窗口"},
			{ "Click to get online help", "单击以获得联机帮助"},
			{ "Error getting device status.", "获得设备状态时发生错误。"},
			{ "Error", "错误"},
            { "jarfiles", "JavaHelp jar 文件不可用"},
			{ "Invalid argument", "无效变量"},
			{ "ignored", "忽略"},
            { "Localization data unavailable", "本地化数据不可用"},
			{ "", ""}
		};
}
