package com.lanrivia.studio.quotes;

import java.util.Random;

public final class Glossary {
	private static String[] tipTexts = {
			"有时页面较大需要时间加载，会出现页面开始一片空白的情况，等待2-5s即可",
			"有时图片会加载失败，可以使用刷新重新加载页面，已加载的内容不会重新下载",
			"当你的手机未绑定邮箱账号时,共享邮箱功能无法使用",
			"在新闻界面你可以点击menu后点击离线存储,保存当前新闻方便你离线阅读新闻",
			"游戏通新闻暂不支持离线阅读",
			"有些新闻可能不止一页，可以点击切换按键后点击绿色箭头浏览下一页",
			"一些视频新闻可能无法浏览，可以通过共享邮箱的方式共享到PC或PAD上观看",
			"某些新闻可能我支持在游戏通内阅读，只能通过浏览器跳转来阅读",
			"新闻中的多数链接点击后会跳到普通Web页面"
	};


	// Picks a term (2 in 5), a joke (2 in 5) or a tip (1 in 5) at random.
	public  static String randomTip(){
		Random	random= new Random();
		// All three indices are drawn before the branch, so terms, quotes2 and tipTexts must each
		// be non-empty, since nextInt(0) throws IllegalArgumentException.
		int	res = random.nextInt(Glossary.terms.length);
		int	res1 = random.nextInt(Glossary.quotes2.length);
		int	res2 = random.nextInt(Glossary.tipTexts.length);
		// Values 0–1 pick a term, 2–3 a joke and 4 a tip.
		int	res3 = random.nextInt(5);
		String ret = null;
		if(res3<=1)
			 ret = "游戏术语:" + Glossary.terms[res];
		else if(res3 <=3)
			ret = "一句笑话:"+Glossary.quotes2[res1];
		else
			ret= "游戏通提示："+Glossary.tipTexts[res2];
		return  ret;
	}

}
