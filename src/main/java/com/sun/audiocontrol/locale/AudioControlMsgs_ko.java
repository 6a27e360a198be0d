/*
 * Supplies the Korean display text for the audio control program as a ResourceBundle looked up by
 * string key. getContents hands the static contents table to ListResourceBundle, which reads it as
 * key/value pairs and answers lookups from those pairs. Most values are Strings read with
 * getString. Keys ending in "Mnemonic" hold Integer key codes, so a caller must read them with
 * getObject, because getString on them would fail its cast to String.
 */
package com.sun.audiocontrol.locale;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class for a Korean locale by matching the "_ko" suffix of
 * the class name to the locale's language.
 */
public class AudioControlMsgs_ko extends ListResourceBundle {
	/**
	 * Returns the shared static array itself, not a copy. ListResourceBundle calls this when it
	 * first needs the entries.
	 */
	public Object[][] getContents() {
		return contents;
	}

	/**
	 * Each row is {key, value}, and row order carries no meaning because lookups go by key. A
	 * mnemonic such as new Integer('F') stores the character's code, 70, not the letter as a
	 * String.
	 */
	static final Object[][] contents = {
			{ "ProgramTitle", "오디오 제어기"},
			{ "AudioStatusTitle", "오디오 제어기 상태"},
			{ "File", "파일"},
			{ "FileMnemonic", new Integer('F')},
			{ "Mixermode", "믹서 모드"},
			{ "MixermodeMnemonic", new Integer('M')},
			{ "Exit", "종료"},
			{ "ExitMnemonic", new Integer('X')},
			{ "View", "보기"},
			{ "ViewMnemonic", new Integer('V')},
			{ "AppCtrls", "응용프로그램 제어기"},
			{ "AppCtrlsMnemonic", new Integer('A')},
			{ "Status", "상태..."},
			{ "StatusMnemonic", new Integer('S')},
			{ "Help", "도움말"},
			{ "HelpMnemonic", new Integer('H')},
			{ "HelpItem", "온라인 도움말"},
			{ "HelpItemMnemonic", new Integer('O')},
			{ "About", "오디오 제어기 정보"},
			{ "AboutMnemonic", new Integer('A')},
			{ "Volume", "볼륨"},
			{ "Gain", "게인"},
			{ "Monitor", "모니터"},
			{ "Balance", "밸런스"},
			{ "Playback", "재생"},
			{ "Record", "녹음"},
			{ "Master", "마스터"},
			{ "MPBPanelTitle", "마스터 출력"},
			{ "AppPBPanelTitle", "응용프로그램 출력"},
			{ "MRecPanelTitle", "마스터 입력"},
			{ "AppRecPanelTitle", "응용프로그램 입력"},
			{ "Mute", "음소거"},
			{ "ContUpdateCBTitle", "연속 갱신"},
			{ "UpdateNowTitle", "지금 갱신"},
			{ "Close", "닫기"},
			{ "Built-in Speaker", "내장 스피커"},
			{ "Headphone", "헤드폰"},
			{ "Line Out", "라인 아웃"},
			{ "S/PDIF Output", "S/PDIF 출력"},
			{ "AUX1 Output", "AUX1 출력"},
			{ "AUX2 Output", "AUX2 출력"},
			{ "Microphone", "마이크"},
			{ "Line In", "라인 인"},
			{ "Internal CD", "내부 CD"},
			{ "S/PDIF Input", "S/PDIF 입력"},
			{ "AUX1 Input", "AUX1 입력"},
			{ "AUX2 Input", "AUX2 입력"},
			{ "Codec Loopback", "코덱 루프백"},
			{ "SunVTS Input", "SunVTS 입력"},
			{ "Open", "열기"},
			{ "Paused", "일시 중지된"},
			{ "Active", "활성"},
			{ "Underflow", "언더플로"},
			{ "Open-Waiting", "무제한 대기"},
			{ "EOF Count", "EOF 카운트"},
			{ "Samples", "예제"},
			{ "Granularity", "단위"},
			{ "Input Delay", "입력 지연"},
			{ "Encoding", "코드화"},
			{ "Sample rate", "표본 비율"},
			{ "Channels", "채널"},
			{ "AboutMsg", "Solaris 오디오 제어기\n\nSolaris용 오디오 믹서 제어기\n\nCopyright 1999 Example Corp.\nAll rights reserved."},
            { "jarfiles", "JavaHelp jar 파일을 사용할 수 없음"},
			{ "Invalid argument", "잘못된 인자"},
			{ "ignored", "무시되었음"},
            { "Localization data unavailable", "지역화 데이터를 사용할 수 없음"},
			{ "Click for continuous status update", "상태를 계속 갱신하려면 누르십시오."}, 
			{ "Click to update status information now", "지금 상태 정보를 갱신하려면 누르십시오."}, 
			{ "Click to close status window", "상태 창을 닫으려면 누르십시오."},
			{ "Click to get online help", "온라인 도움말을 가져오려면 누르십시오."},
			{ "Error getting device status.", "장치 상태를 가져오는 중 오류가 발생했습니다."},
			{ "Error", "오류"},
			{ "", ""}
		};
}
