/*
 * Maps frame keys to integer frame ids, and ids back to image files, through two parallel static
 * tables filled when the class is initialized. frameIds keys each frame as its image path, a slash
 * and the frame name, and gives ids 128 through 456 in one unbroken run. imageFiles holds 329
 * entries in the same group order, so imageFiles[id - 128] names the file of frame id. Nothing
 * here changes the tables after the static block runs, and the private constructor leaves the
 * class as a holder of static data only.
 */
package com.cylavo.PowerBat;

import java.util.HashMap;

final class ImageTable {
	/**
	 * Indexed by id minus 128, one entry per frame, so a file appears once for every frame it
	 * holds: ball.png ten times for ids 128 to 137, extra.png one hundred times for ids 175 to
	 * 274. The length, 329, equals the number of frameIds entries; adding a frame means inserting
	 * its file name at the matching position and shifting every later id by one, or the two tables
	 * fall out of step. Example: id 145 minus 128 is index 17, which is beij1.png, the same file
	 * as the key for 145.
	 */
	public static final String[] imageFiles = {
		"ball.png" , "ball.png" , "ball.png" , "ball.png" , "ball.png" , "ball.png" , "ball.png" , "ball.png" , "ball.png" , "ball.png" , 
		"bangqiu.png" , "bangqiu.png" , "bangqiu.png" , "bangqiu.png" , "bangqiu.png" , "bangqiu.png" , "bangqiu.png" , 
		"beij1.png" , "beij2.png" , 
		"bg.png" , "bg.png" , "bg.png" , "bg.png" , "bg.png" , "bg.png" , "bg.png" , "bg.png" , "bg.png" , "bg.png" , "bg.png" , 
		"bg3.png" , "bg3.png" , "bg3.png" , 
		"bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , "bonus.png" , 
		"cutline.png" , "cutline.png" , "cutline.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , "extra.png" , 
		"extra1.png" , "extra1.png" , "extra1.png" , "extra1.png" , 
		"font.png" , "font.png" , "font.png" , "font.png" , "font.png" , "font.png" , "font.png" , "font.png" , 
		"font.png" , "font.png" , "font.png" , "font.png" , "font.png" , "font.png" , "font.png" , 
		"gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , 
		"gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , 
		"gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , 
		"gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , "gameover_pane.png" , 
		"gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , 
		"gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , 
		"gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , 
		"gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , 
		"gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , "gameui.png" , 
		"gameui.png" , "gameui.png" , 
		"help.png" , "help.png" , "help.png" , "help.png" , "help.png" , "help.png" , 
		"honor.png" , "honor.png" , "honor.png" , "honor.png" , "honor.png" , "honor.png" , "honor.png" , 
		"obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , 
		"obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , "obs.png" , 
		"obs.png" , 
		"playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , 
		"playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , 
		"playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , "playui.png" , 
		"qiu.png" , 
		"blade/particles.png" , "blade/particles.png" , "blade/particles.png" , "blade/particles.png" , 
		"blade/particles.png" , "blade/particles.png" , "blade/particles.png" , "blade/particles.png" , 
		"blade/particles.png" , "blade/particles.png" , "blade/particles.png" , "blade/particles.png" , 
		"blade/particles.png" , "blade/particles.png" , "blade/particles.png" , "blade/particles.png" , 
		"blade/slice_body_01.png" , "blade/slice_body_02.png" , "blade/slice_body_03.png" , "blade/slice_body_04.png" , 
		"blade/slice_body_05.png" , "blade/slice_body_06.png" , "blade/slice_silver_head.png" , "particle/ball.png" , 
		"particle/click1.png" , "particle/click2.png" , "particle/clickball.png" , "particle/contact.png" , "particle/particle1.png" , 
		"particle/qingzu.png" 
	};
	/**
	 * Raw HashMap, so get returns Object and callers must cast to Integer. A lookup of a key that
	 * is not in the table, such as a frame name without its file prefix, returns null rather than
	 * failing, and unboxing that null in a caller throws NullPointerException.
	 */
	public static final HashMap frameIds;
	static {
		// Built once during class initialization, which finishes before any other class can read
		// frameIds; a second put with an existing key would replace the earlier id without warning
		// and leave that id unreachable.
		frameIds = new HashMap();
		// Ids for ball.png run 128 to 137, matching imageFiles indices 0 to 9. Within a file the
		// ids follow no order of the frame names: bq7 gets 128 while bq gets 136, so an id can't
		// be computed from the number in a name. Every value lies above 127, outside the range
		// Integer.valueOf caches by default, so two equal ids may be different objects and must be
		// compared with equals or intValue, not ==.
		frameIds.put("ball.png/bq7" , Integer.valueOf(128));
		frameIds.put("ball.png/bq5" , Integer.valueOf(129));
		frameIds.put("ball.png/biaoji2" , Integer.valueOf(130));
		frameIds.put("ball.png/bq8" , Integer.valueOf(131));
		frameIds.put("ball.png/bq4" , Integer.valueOf(132));
		frameIds.put("ball.png/bq3" , Integer.valueOf(133));
		frameIds.put("ball.png/bq2" , Integer.valueOf(134));
		frameIds.put("ball.png/bq1" , Integer.valueOf(135));
		frameIds.put("ball.png/bq" , Integer.valueOf(136));
		frameIds.put("ball.png/bq6" , Integer.valueOf(137));
		// bangqiu.png covers ids 138 to 144 at indices 10 to 16; the two action frames sit among
		// the numbered ones rather than after them.
		frameIds.put("bangqiu.png/bangqiu1" , Integer.valueOf(138));
		frameIds.put("bangqiu.png/bangqiu3" , Integer.valueOf(139));
		frameIds.put("bangqiu.png/bangqiu2" , Integer.valueOf(140));
		frameIds.put("bangqiu.png/action2" , Integer.valueOf(141));
		frameIds.put("bangqiu.png/bangqiu5" , Integer.valueOf(142));
		frameIds.put("bangqiu.png/bangqiu4" , Integer.valueOf(143));
		frameIds.put("bangqiu.png/action1" , Integer.valueOf(144));
		// A key can end in a bare slash with nothing after it; such files have exactly one id
		// here, beij1.png gets 145 and beij2.png 146, at indices 17 and 18. A lookup must keep the
		// trailing slash, since "beij1.png" alone is not a key.
		frameIds.put("beij1.png/" , Integer.valueOf(145));
		frameIds.put("beij2.png/" , Integer.valueOf(146));
		// bg.png spans ids 147 to 157, eleven frames at indices 19 to 29.
		frameIds.put("bg.png/shu" , Integer.valueOf(147));
		frameIds.put("bg.png/bg2_1" , Integer.valueOf(148));
		frameIds.put("bg.png/weiq1" , Integer.valueOf(149));
		frameIds.put("bg.png/tsw" , Integer.valueOf(150));
		frameIds.put("bg.png/bg2_2" , Integer.valueOf(151));
		frameIds.put("bg.png/weiq2" , Integer.valueOf(152));
		frameIds.put("bg.png/weiq3" , Integer.valueOf(153));
		frameIds.put("bg.png/bg2_3" , Integer.valueOf(154));
		frameIds.put("bg.png/yun1" , Integer.valueOf(155));
		frameIds.put("bg.png/dimian" , Integer.valueOf(156));
		frameIds.put("bg.png/yun2" , Integer.valueOf(157));
		// bg3.png holds ids 158 to 160 at indices 30 to 32, given in the order bg1_1, bg1_3, bg1_2
		// rather than by number.
		frameIds.put("bg3.png/bg1_1" , Integer.valueOf(158));
		frameIds.put("bg3.png/bg1_3" , Integer.valueOf(159));
		frameIds.put("bg3.png/bg1_2" , Integer.valueOf(160));
		// bonus.png covers ids 161 to 171, eleven frames at indices 33 to 43, with its two
		// families of names interleaved.
		frameIds.put("bonus.png/jb6" , Integer.valueOf(161));
		frameIds.put("bonus.png/jb1" , Integer.valueOf(162));
		frameIds.put("bonus.png/jb2" , Integer.valueOf(163));
		frameIds.put("bonus.png/baos4" , Integer.valueOf(164));
		frameIds.put("bonus.png/baos2" , Integer.valueOf(165));
		frameIds.put("bonus.png/baos5" , Integer.valueOf(166));
		frameIds.put("bonus.png/jb3" , Integer.valueOf(167));
		frameIds.put("bonus.png/jb5" , Integer.valueOf(168));
		frameIds.put("bonus.png/baos1" , Integer.valueOf(169));
		frameIds.put("bonus.png/jb4" , Integer.valueOf(170));
		frameIds.put("bonus.png/baos3" , Integer.valueOf(171));
		// cutline.png takes ids 172 to 174 at indices 44 to 46.
		frameIds.put("cutline.png/loading2" , Integer.valueOf(172));
		frameIds.put("cutline.png/xuqi6" , Integer.valueOf(173));
		frameIds.put("cutline.png/xuqi3" , Integer.valueOf(174));
		// extra.png is the largest group, one hundred frames with ids 175 to 274 at indices 47 to
		// 146; the extra.png entries in imageFiles must stay exactly one hundred for every later
		// id to line up with its file.
		frameIds.put("extra.png/upadd0" , Integer.valueOf(175));
		frameIds.put("extra.png/qiu1" , Integer.valueOf(176));
		frameIds.put("extra.png/p8" , Integer.valueOf(177));
		frameIds.put("extra.png/b5_1" , Integer.valueOf(178));
		frameIds.put("extra.png/upadd6" , Integer.valueOf(179));
		frameIds.put("extra.png/liliang" , Integer.valueOf(180));
		frameIds.put("extra.png/up0" , Integer.valueOf(181));
		frameIds.put("extra.png/p9" , Integer.valueOf(182));
		frameIds.put("extra.png/nowuse" , Integer.valueOf(183));
		frameIds.put("extra.png/sp4" , Integer.valueOf(184));
		frameIds.put("extra.png/spupgrate2" , Integer.valueOf(185));
		frameIds.put("extra.png/upadd3" , Integer.valueOf(186));
		frameIds.put("extra.png/lv_unlock9" , Integer.valueOf(187));
		frameIds.put("extra.png/upadd4" , Integer.valueOf(188));
		frameIds.put("extra.png/lv_unlock4" , Integer.valueOf(189));
		frameIds.put("extra.png/sp3" , Integer.valueOf(190));
		frameIds.put("extra.png/ironbat" , Integer.valueOf(191));
		frameIds.put("extra.png/up3" , Integer.valueOf(192));
		frameIds.put("extra.png/up6" , Integer.valueOf(193));
		frameIds.put("extra.png/lv_unlock0" , Integer.valueOf(194));
		frameIds.put("extra.png/upadd" , Integer.valueOf(195));
		frameIds.put("extra.png/up9" , Integer.valueOf(196));
		frameIds.put("extra.png/up_contact" , Integer.valueOf(197));
		frameIds.put("extra.png/p2" , Integer.valueOf(198));
		frameIds.put("extra.png/up_strength" , Integer.valueOf(199));
		frameIds.put("extra.png/woodenbat_b" , Integer.valueOf(200));
		frameIds.put("extra.png/up1" , Integer.valueOf(201));
		frameIds.put("extra.png/qiu7" , Integer.valueOf(202));
		frameIds.put("extra.png/lock" , Integer.valueOf(203));
		frameIds.put("extra.png/up8" , Integer.valueOf(204));
		frameIds.put("extra.png/qiu4" , Integer.valueOf(205));
		frameIds.put("extra.png/b3_1" , Integer.valueOf(206));
		frameIds.put("extra.png/p4" , Integer.valueOf(207));
		frameIds.put("extra.png/upgrade2" , Integer.valueOf(208));
		frameIds.put("extra.png/lv_unlock5" , Integer.valueOf(209));
		frameIds.put("extra.png/sp7" , Integer.valueOf(210));
		frameIds.put("extra.png/up2" , Integer.valueOf(211));
		frameIds.put("extra.png/sp2" , Integer.valueOf(212));
		frameIds.put("extra.png/upadd7" , Integer.valueOf(213));
		frameIds.put("extra.png/sd" , Integer.valueOf(214));
		frameIds.put("extra.png/p0" , Integer.valueOf(215));
		frameIds.put("extra.png/magnalium_bat_b" , Integer.valueOf(216));
		frameIds.put("extra.png/b3_2" , Integer.valueOf(217));
		frameIds.put("extra.png/qiu8" , Integer.valueOf(218));
		frameIds.put("extra.png/p3" , Integer.valueOf(219));
		// A frame name alone is not unique across files: upgrade1 appears under extra.png at 220,
		// under gameover_pane.png at 297 and under playui.png at 415, so only the file prefix
		// keeps these keys distinct.
		frameIds.put("extra.png/upgrade1" , Integer.valueOf(220));
		frameIds.put("extra.png/lv_unlock6" , Integer.valueOf(221));
		frameIds.put("extra.png/up4" , Integer.valueOf(222));
		frameIds.put("extra.png/lv_unlock2" , Integer.valueOf(223));
		frameIds.put("extra.png/uplv" , Integer.valueOf(224));
		frameIds.put("extra.png/qiu6" , Integer.valueOf(225));
		frameIds.put("extra.png/qiu3" , Integer.valueOf(226));
		frameIds.put("extra.png/upadd1" , Integer.valueOf(227));
		frameIds.put("extra.png/firebat" , Integer.valueOf(228));
		frameIds.put("extra.png/up5" , Integer.valueOf(229));
		frameIds.put("extra.png/p5" , Integer.valueOf(230));
		frameIds.put("extra.png/lv_unlock7" , Integer.valueOf(231));
		frameIds.put("extra.png/sp9" , Integer.valueOf(232));
		frameIds.put("extra.png/spupgrate1" , Integer.valueOf(233));
		frameIds.put("extra.png/hickory_bat" , Integer.valueOf(234));
		frameIds.put("extra.png/upgrate3" , Integer.valueOf(235));
		frameIds.put("extra.png/b1" , Integer.valueOf(236));
		frameIds.put("extra.png/hickory_bat_b" , Integer.valueOf(237));
		frameIds.put("extra.png/padd" , Integer.valueOf(238));
		frameIds.put("extra.png/upadd2" , Integer.valueOf(239));
		frameIds.put("extra.png/lv_unlock3" , Integer.valueOf(240));
		frameIds.put("extra.png/ironbat_b" , Integer.valueOf(241));
		frameIds.put("extra.png/p6" , Integer.valueOf(242));
		frameIds.put("extra.png/b4_2" , Integer.valueOf(243));
		frameIds.put("extra.png/b2_1" , Integer.valueOf(244));
		frameIds.put("extra.png/sp1" , Integer.valueOf(245));
		frameIds.put("extra.png/fanhui1" , Integer.valueOf(246));
		frameIds.put("extra.png/qiu5" , Integer.valueOf(247));
		frameIds.put("extra.png/p7" , Integer.valueOf(248));
		frameIds.put("extra.png/magnalium_bat" , Integer.valueOf(249));
		frameIds.put("extra.png/upadd5" , Integer.valueOf(250));
		frameIds.put("extra.png/upadd9" , Integer.valueOf(251));
		frameIds.put("extra.png/lv_unlock8" , Integer.valueOf(252));
		frameIds.put("extra.png/sp6" , Integer.valueOf(253));
		frameIds.put("extra.png/up7" , Integer.valueOf(254));
		frameIds.put("extra.png/woodenbat" , Integer.valueOf(255));
		frameIds.put("extra.png/p1" , Integer.valueOf(256));
		frameIds.put("extra.png/qiu2" , Integer.valueOf(257));
		frameIds.put("extra.png/sp0" , Integer.valueOf(258));
		frameIds.put("extra.png/spfensc" , Integer.valueOf(259));
		frameIds.put("extra.png/b4_1" , Integer.valueOf(260));
		frameIds.put("extra.png/activate2" , Integer.valueOf(261));
		frameIds.put("extra.png/lv_unlock1" , Integer.valueOf(262));
		frameIds.put("extra.png/sp" , Integer.valueOf(263));
		frameIds.put("extra.png/lv_unlock" , Integer.valueOf(264));
		frameIds.put("extra.png/shengjilan" , Integer.valueOf(265));
		frameIds.put("extra.png/fanhui2" , Integer.valueOf(266));
		frameIds.put("extra.png/activate1" , Integer.valueOf(267));
		frameIds.put("extra.png/b2_2" , Integer.valueOf(268));
		frameIds.put("extra.png/upadd8" , Integer.valueOf(269));
		frameIds.put("extra.png/b5_2" , Integer.valueOf(270));
		frameIds.put("extra.png/spupgrate3" , Integer.valueOf(271));
		frameIds.put("extra.png/sp5" , Integer.valueOf(272));
		frameIds.put("extra.png/firebat_b" , Integer.valueOf(273));
		frameIds.put("extra.png/sp8" , Integer.valueOf(274));
		// extra1.png is a different file from extra.png despite the shared start of the name; its
		// four frames take ids 275 to 278 at indices 147 to 150.
		frameIds.put("extra1.png/fangz2" , Integer.valueOf(275));
		frameIds.put("extra1.png/shuoming" , Integer.valueOf(276));
		frameIds.put("extra1.png/fangz7" , Integer.valueOf(277));
		frameIds.put("extra1.png/help3" , Integer.valueOf(278));
		// font.png covers ids 279 to 293, fifteen frames at indices 151 to 165. The numbered dis
		// frames are scattered, dis0 at 282 and dis9 at 293, so the number in a name can't be
		// added to a base id to find its frame.
		frameIds.put("font.png/dis5" , Integer.valueOf(279));
		frameIds.put("font.png/new_best1" , Integer.valueOf(280));
		frameIds.put("font.png/dis" , Integer.valueOf(281));
		frameIds.put("font.png/dis0" , Integer.valueOf(282));
		frameIds.put("font.png/dis4" , Integer.valueOf(283));
		frameIds.put("font.png/dis7" , Integer.valueOf(284));
		frameIds.put("font.png/new_best" , Integer.valueOf(285));
		frameIds.put("font.png/disadd" , Integer.valueOf(286));
		frameIds.put("font.png/dis1" , Integer.valueOf(287));
		frameIds.put("font.png/dis2" , Integer.valueOf(288));
		frameIds.put("font.png/dis8" , Integer.valueOf(289));
		frameIds.put("font.png/dis3" , Integer.valueOf(290));
		frameIds.put("font.png/dis6" , Integer.valueOf(291));
		frameIds.put("font.png/m" , Integer.valueOf(292));
		frameIds.put("font.png/dis9" , Integer.valueOf(293));
		// gameover_pane.png spans ids 294 to 309, sixteen frames at indices 166 to 181.
		frameIds.put("gameover_pane.png/guiji7" , Integer.valueOf(294));
		frameIds.put("gameover_pane.png/guiji8" , Integer.valueOf(295));
		frameIds.put("gameover_pane.png/mainmenu1" , Integer.valueOf(296));
		frameIds.put("gameover_pane.png/upgrade1" , Integer.valueOf(297));
		frameIds.put("gameover_pane.png/guiji5" , Integer.valueOf(298));
		frameIds.put("gameover_pane.png/jieshumianban" , Integer.valueOf(299));
		frameIds.put("gameover_pane.png/retry2" , Integer.valueOf(300));
		frameIds.put("gameover_pane.png/guiji6" , Integer.valueOf(301));
		frameIds.put("gameover_pane.png/guiji4" , Integer.valueOf(302));
		frameIds.put("gameover_pane.png/guiji3" , Integer.valueOf(303));
		frameIds.put("gameover_pane.png/upgrade2" , Integer.valueOf(304));
		frameIds.put("gameover_pane.png/retry1" , Integer.valueOf(305));
		frameIds.put("gameover_pane.png/guijilan" , Integer.valueOf(306));
		frameIds.put("gameover_pane.png/guiji2" , Integer.valueOf(307));
		frameIds.put("gameover_pane.png/mainmenu2" , Integer.valueOf(308));
		frameIds.put("gameover_pane.png/guiji1" , Integer.valueOf(309));
		// gameui.png holds 52 frames, ids 310 to 361 at indices 182 to 233. Its frame m at 321 is
		// a different key from font.png/m at 292, and dis at 341 differs from font.png/dis at 281.
		frameIds.put("gameui.png/xuqi2" , Integer.valueOf(310));
		frameIds.put("gameui.png/b9" , Integer.valueOf(311));
		frameIds.put("gameui.png/lv1" , Integer.valueOf(312));
		frameIds.put("gameui.png/level5" , Integer.valueOf(313));
		frameIds.put("gameui.png/combo" , Integer.valueOf(314));
		frameIds.put("gameui.png/ballleft" , Integer.valueOf(315));
		frameIds.put("gameui.png/level4" , Integer.valueOf(316));
		frameIds.put("gameui.png/xuqi1" , Integer.valueOf(317));
		frameIds.put("gameui.png/b8" , Integer.valueOf(318));
		frameIds.put("gameui.png/score" , Integer.valueOf(319));
		frameIds.put("gameui.png/b0" , Integer.valueOf(320));
		frameIds.put("gameui.png/m" , Integer.valueOf(321));
		frameIds.put("gameui.png/level7" , Integer.valueOf(322));
		frameIds.put("gameui.png/d3" , Integer.valueOf(323));
		frameIds.put("gameui.png/d1" , Integer.valueOf(324));
		frameIds.put("gameui.png/lv9" , Integer.valueOf(325));
		frameIds.put("gameui.png/b1" , Integer.valueOf(326));
		frameIds.put("gameui.png/level6" , Integer.valueOf(327));
		frameIds.put("gameui.png/d2" , Integer.valueOf(328));
		frameIds.put("gameui.png/b4" , Integer.valueOf(329));
		frameIds.put("gameui.png/lv" , Integer.valueOf(330));
		frameIds.put("gameui.png/level0" , Integer.valueOf(331));
		frameIds.put("gameui.png/fangz4" , Integer.valueOf(332));
		frameIds.put("gameui.png/badd" , Integer.valueOf(333));
		frameIds.put("gameui.png/b7" , Integer.valueOf(334));
		frameIds.put("gameui.png/level8" , Integer.valueOf(335));
		frameIds.put("gameui.png/b3" , Integer.valueOf(336));
		frameIds.put("gameui.png/fb" , Integer.valueOf(337));
		frameIds.put("gameui.png/level3" , Integer.valueOf(338));
		frameIds.put("gameui.png/level1" , Integer.valueOf(339));
		frameIds.put("gameui.png/lvv" , Integer.valueOf(340));
		frameIds.put("gameui.png/dis" , Integer.valueOf(341));
		frameIds.put("gameui.png/lv8" , Integer.valueOf(342));
		frameIds.put("gameui.png/outofrange" , Integer.valueOf(343));
		frameIds.put("gameui.png/xuqi5" , Integer.valueOf(344));
		frameIds.put("gameui.png/gameover" , Integer.valueOf(345));
		frameIds.put("gameui.png/level2" , Integer.valueOf(346));
		frameIds.put("gameui.png/lv6" , Integer.valueOf(347));
		frameIds.put("gameui.png/b6" , Integer.valueOf(348));
		frameIds.put("gameui.png/lv5" , Integer.valueOf(349));
		frameIds.put("gameui.png/lv7" , Integer.valueOf(350));
		frameIds.put("gameui.png/lv4" , Integer.valueOf(351));
		frameIds.put("gameui.png/b2" , Integer.valueOf(352));
		frameIds.put("gameui.png/xuqi4" , Integer.valueOf(353));
		frameIds.put("gameui.png/lv3" , Integer.valueOf(354));
		frameIds.put("gameui.png/highbonus" , Integer.valueOf(355));
		frameIds.put("gameui.png/lv2" , Integer.valueOf(356));
		frameIds.put("gameui.png/level9" , Integer.valueOf(357));
		frameIds.put("gameui.png/exceedmaxrange" , Integer.valueOf(358));
		frameIds.put("gameui.png/b5" , Integer.valueOf(359));
		frameIds.put("gameui.png/lv0" , Integer.valueOf(360));
		frameIds.put("gameui.png/level" , Integer.valueOf(361));
		// help.png takes ids 362 to 367 at indices 234 to 239; help1 here is 366, while
		// playui.png/help1 is 403.
		frameIds.put("help.png/play1" , Integer.valueOf(362));
		frameIds.put("help.png/next2" , Integer.valueOf(363));
		frameIds.put("help.png/next1" , Integer.valueOf(364));
		frameIds.put("help.png/play2" , Integer.valueOf(365));
		frameIds.put("help.png/help1" , Integer.valueOf(366));
		frameIds.put("help.png/help2" , Integer.valueOf(367));
		// honor.png spans ids 368 to 374 at indices 240 to 246.
		frameIds.put("honor.png/powerball" , Integer.valueOf(368));
		frameIds.put("honor.png/good" , Integer.valueOf(369));
		frameIds.put("honor.png/awesome" , Integer.valueOf(370));
		frameIds.put("honor.png/newbatunlock" , Integer.valueOf(371));
		frameIds.put("honor.png/destroy" , Integer.valueOf(372));
		frameIds.put("honor.png/overhaightower" , Integer.valueOf(373));
		frameIds.put("honor.png/shoot" , Integer.valueOf(374));
		// obs.png covers 21 frames, ids 375 to 395 at indices 247 to 267.
		frameIds.put("obs.png/che2" , Integer.valueOf(375));
		frameIds.put("obs.png/fangz3" , Integer.valueOf(376));
		frameIds.put("obs.png/che8" , Integer.valueOf(377));
		frameIds.put("obs.png/che1" , Integer.valueOf(378));
		frameIds.put("obs.png/feiji" , Integer.valueOf(379));
		frameIds.put("obs.png/che10" , Integer.valueOf(380));
		frameIds.put("obs.png/che3" , Integer.valueOf(381));
		frameIds.put("obs.png/che5" , Integer.valueOf(382));
		frameIds.put("obs.png/fangz5" , Integer.valueOf(383));
		frameIds.put("obs.png/reqiqiu1" , Integer.valueOf(384));
		frameIds.put("obs.png/fangz6" , Integer.valueOf(385));
		frameIds.put("obs.png/fangz8" , Integer.valueOf(386));
		frameIds.put("obs.png/che11" , Integer.valueOf(387));
		frameIds.put("obs.png/che9" , Integer.valueOf(388));
		frameIds.put("obs.png/weix" , Integer.valueOf(389));
		frameIds.put("obs.png/reqiqiu2" , Integer.valueOf(390));
		frameIds.put("obs.png/che4" , Integer.valueOf(391));
		frameIds.put("obs.png/che6" , Integer.valueOf(392));
		frameIds.put("obs.png/che7" , Integer.valueOf(393));
		frameIds.put("obs.png/fangz1" , Integer.valueOf(394));
		frameIds.put("obs.png/fangz9" , Integer.valueOf(395));
		// playui.png spans ids 396 to 425, thirty frames at indices 268 to 297.
		frameIds.put("playui.png/bat2" , Integer.valueOf(396));
		frameIds.put("playui.png/ball1" , Integer.valueOf(397));
		frameIds.put("playui.png/ball2" , Integer.valueOf(398));
		frameIds.put("playui.png/bat1" , Integer.valueOf(399));
		frameIds.put("playui.png/zhanting" , Integer.valueOf(400));
		frameIds.put("playui.png/xuanzhemianban" , Integer.valueOf(401));
		frameIds.put("playui.png/play2" , Integer.valueOf(402));
		frameIds.put("playui.png/help1" , Integer.valueOf(403));
		frameIds.put("playui.png/saveandquit1" , Integer.valueOf(404));
		frameIds.put("playui.png/upgrade2" , Integer.valueOf(405));
		frameIds.put("playui.png/continue3" , Integer.valueOf(406));
		frameIds.put("playui.png/biaoti" , Integer.valueOf(407));
		frameIds.put("playui.png/loading1" , Integer.valueOf(408));
		frameIds.put("playui.png/continue2" , Integer.valueOf(409));
		frameIds.put("playui.png/newgame1" , Integer.valueOf(410));
		frameIds.put("playui.png/help2" , Integer.valueOf(411));
		frameIds.put("playui.png/more2" , Integer.valueOf(412));
		frameIds.put("playui.png/play1" , Integer.valueOf(413));
		frameIds.put("playui.png/extra2" , Integer.valueOf(414));
		frameIds.put("playui.png/upgrade1" , Integer.valueOf(415));
		frameIds.put("playui.png/stash1" , Integer.valueOf(416));
		frameIds.put("playui.png/extra1" , Integer.valueOf(417));
		frameIds.put("playui.png/back2" , Integer.valueOf(418));
		frameIds.put("playui.png/bg" , Integer.valueOf(419));
		frameIds.put("playui.png/continue1" , Integer.valueOf(420));
		frameIds.put("playui.png/saveandquit2" , Integer.valueOf(421));
		frameIds.put("playui.png/back1" , Integer.valueOf(422));
		frameIds.put("playui.png/newgame2" , Integer.valueOf(423));
		frameIds.put("playui.png/stash2" , Integer.valueOf(424));
		frameIds.put("playui.png/more1" , Integer.valueOf(425));
		// qiu.png is a single-frame file with id 426 at index 298, a separate key from the qiu
		// frames of extra.png such as extra.png/qiu1 at 176.
		frameIds.put("qiu.png/" , Integer.valueOf(426));
		// Paths with a directory keep it in the key, so the text before the last slash is the file
		// path and the text after it is the frame: blade/particles.png/p7 splits into
		// blade/particles.png and p7, while splitting at the first slash would give the wrong
		// file. This group runs 427 to 442 at indices 299 to 314, in the order p7 down to p1, then
		// p10 down to p8, then p16 down to p11.
		frameIds.put("blade/particles.png/p7" , Integer.valueOf(427));
		frameIds.put("blade/particles.png/p6" , Integer.valueOf(428));
		frameIds.put("blade/particles.png/p5" , Integer.valueOf(429));
		frameIds.put("blade/particles.png/p4" , Integer.valueOf(430));
		frameIds.put("blade/particles.png/p3" , Integer.valueOf(431));
		frameIds.put("blade/particles.png/p2" , Integer.valueOf(432));
		frameIds.put("blade/particles.png/p1" , Integer.valueOf(433));
		frameIds.put("blade/particles.png/p10" , Integer.valueOf(434));
		frameIds.put("blade/particles.png/p9" , Integer.valueOf(435));
		frameIds.put("blade/particles.png/p8" , Integer.valueOf(436));
		frameIds.put("blade/particles.png/p16" , Integer.valueOf(437));
		frameIds.put("blade/particles.png/p15" , Integer.valueOf(438));
		frameIds.put("blade/particles.png/p14" , Integer.valueOf(439));
		frameIds.put("blade/particles.png/p13" , Integer.valueOf(440));
		frameIds.put("blade/particles.png/p12" , Integer.valueOf(441));
		frameIds.put("blade/particles.png/p11" , Integer.valueOf(442));
		// The six slice body files and the silver head file are single-frame keys with ids 443 to
		// 449 at indices 315 to 321, each file listed once in imageFiles.
		frameIds.put("blade/slice_body_01.png/" , Integer.valueOf(443));
		frameIds.put("blade/slice_body_02.png/" , Integer.valueOf(444));
		frameIds.put("blade/slice_body_03.png/" , Integer.valueOf(445));
		frameIds.put("blade/slice_body_04.png/" , Integer.valueOf(446));
		frameIds.put("blade/slice_body_05.png/" , Integer.valueOf(447));
		frameIds.put("blade/slice_body_06.png/" , Integer.valueOf(448));
		frameIds.put("blade/slice_silver_head.png/" , Integer.valueOf(449));
		// particle/ball.png at 450 is a different file and key from ball.png, whose frames hold
		// ids 128 to 137; the directory prefix is the only thing telling them apart.
		frameIds.put("particle/ball.png/" , Integer.valueOf(450));
		frameIds.put("particle/click1.png/" , Integer.valueOf(451));
		frameIds.put("particle/click2.png/" , Integer.valueOf(452));
		frameIds.put("particle/clickball.png/" , Integer.valueOf(453));
		frameIds.put("particle/contact.png/" , Integer.valueOf(454));
		frameIds.put("particle/particle1.png/" , Integer.valueOf(455));
		// Last entry: qingzu gets 456, the highest id, at index 328, the final slot of imageFiles.
		// A frame added after it would take 457 and need a 330th file name.
		frameIds.put("particle/qingzu.png/" , Integer.valueOf(456));
	}

	/**
	 * Private and empty so no instance can be made; all access goes through the two static fields.
	 */
	private ImageTable() {
	}
}
