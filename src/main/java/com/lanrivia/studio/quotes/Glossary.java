package com.lanrivia.studio.quotes;

/**
 * Holds a fixed table of quotations and nothing else. The class is final, so it cannot be
 * subclassed. No constructor is declared, so the implicit public one still allows instances, but
 * every instance shares the single static array below.
 */
public final class Glossary {

    private static String[] quotes = {
            " Genius only means hard-working all one's life. Mendeleyer , Russian Chemist    天才只意味着终身不懈的努力。 俄国化学家 门捷列耶夫",
            " I have nothing to offer but blood, toil tears and sweat. Winston Churchill, British Politician   我所能奉献的没有其它，只有热血、辛劳、眼泪与汗水。英国政治家 丘吉尔 . W.",
            " Our destiny offers not only the cup of despair , but the chalice of opportunity.Richard Nixon, American President    命运给予我们的不是失望之酒，而是机会之杯。美国总统 尼克松 . R.",
            " Patience is bitter, but its fruit is sweet. Jean Jacques Rousseau , French thinker   忍耐是痛苦的，但它的果实是甜蜜的。 法国思想家 卢梭. J. J.",
            " There is no royal road to science, and only those who do not dread the fatiguing climb of gaining its numinous summits. Karl Marx, German revolutionary    在科学上没有平坦的大道，只有不畏劳苦沿着其崎岖之路攀登的人，才有希望达到它光辉的顶点。 德国革命家 马克思. K .",
            " The man who has made up his mind to win will never say \" impossible\". Bonaparte Napoleon ,French emperor    凡是决心取得胜利的人是从来不说“不可能的”。 法国皇帝 拿破仑. B.",
            " To do whatever needs to be done to  preserve this last and greatest bastion of freedom. Ronald Reagan , American President    为了保住这最后的、最伟大的自由堡垒，我们必须尽我们所能。美国总统 里根. R.",
            " Where there is a will , there is a way . Thomas Edison , American inventor    有志者，事竟成。 美国发明家 爱迪生. T.【名人名言】相信自己",
            " Every man is the master of his own fortune.----Richard Steele　　每个人都主宰自己的命运。----R.斯梯尔",
            " All that you do,do with your might;things done by halves are never done right.----R.H.Stoddard,American poet　  做一切事都应尽力而为，半途而废永远不行。----美国诗人 斯大林.托达　　",
            " As selfishness and complaint cloud the mind,so love with its joy clears and sharpens the vision. ----Helen Keller　　自私和抱怨是心灵的阴暗，愉快的爱则使视野明朗开阔。----海伦.凯勒　　",
            " Few things are impossible in themselves; and it is often for want of will, rather than of means, that man fails to succeed.----La Rocheforcauld, French writech writer　　事情很少有根本做不成的；其所以做不成，与其说是条件不够，不如说是由于决心不够。----法国作家 罗切福考尔德，L　　",
            " The proper function of man is to live, not to exist.----Jake London　　人应该生活，而不是单纯为了生存。----杰克.伦敦　　",
            " It is easier to fight for principles than to live up to them.----Adlai Stevenson, British writer　　为原则而斗争比实践该原则要容易。----英国作家 史蒂文森.A　　",
            " I find life is an exciting business and most exciting when it is lived for others.----Helen Keller, American writer　　我发现生活是令人激动的事情，尤其是为别人活着时。----美国作家 海伦.凯勒　　",
            " You have to believe in yourself. That's the secret of success.----Charles Chaplin　　人必须相信自己，这是成功的秘诀。----卓别林　　",
            "I wept when I was born, and every day shows why.----Jack London, American novelist　　我一生下来就开始哭泣，而每一天都表明我哭泣的原因。----美国小说家 杰克.伦敦　　",
            " As soon as you trust yourself, you will know how to live.----Johann Wolfgang vo Gogthe　　只要你相信自己，你就会懂得如何生活。----歌德　　",
            " When peace has been broken anywhere, the peace of all countries everywhere is in danger.----Franklin  Roosevelt .American  President.　　无论哪个地区的和平遭到破坏，世界各国的和平都会受到威胁。----美国总统 罗斯福.F    ",
            "Almost any situation---good or bad---is affected by the attitude we bring to.----Lucius      Annaus Seneca, Ancient Roman philosopher　　差不多任何一种处境---无论是好是坏---都受到我们对待处境态度的影响。----古罗马哲学家 西尼加.L.A【名人名言】主宰自己的命运",
            " Although the world is full of suffering, it is full also of the overcoming of it.----Hellen Keller, American writer    虽然世界多苦难，但是苦难总是能战胜的。----美国作家 海伦.凯勒    ",
            " Everything can be taken from a man but one thing; the freedom to choose his attitude in any given set of circumstances.----Leonhard Frand, German novelist    我可以拿走人的任何东西，但有一样东西不行，这就是在特定环境下选择自己的生活态度的自由。----德国小说家 弗兰克.L    ",
            " Every tragedy makes heroes of common people.----Normna  Stephens ,American writer    每一场悲剧都会在平凡的人中造就出英雄来。----美国作家 斯蒂芬斯.N    ",
            " He who allows himself to be insulted, deserves to be.----F.C. Comford, British writer    自己甘愿受辱的人，受侮辱也活该。----英国作家 科福德.F.C    ",
            " One destiny offers not the cup of despair, but the chalice of opportunity. So let us seize it, not in fear, but in gladness.----R.M.Nixon    命运给予我们的不是失望之酒，而是机会之杯。因此，让我们毫无畏惧，满心愉悦的把握命运。----尼克松    ",
            " Do not, for one repulse, give up the purpose that you resolved to effect.----Willian Shakespeare ,British dramatist    不要只因一次失败，就放弃你原来决心想达到的目的。----英国剧作家 莎士比亚.W    ",
            " For man is man and master of his fate.----Tennyson    人就是人，是自己命运的主人----丁尼生    ",
            " If you want to live your whole life free from pain, You must become either a god or else a corpse. Consider other men's troubles, That will comfort yours. ――Menander, Ancient Athenian  playwriter         如果你想一生摆脱苦难，你就得是神或者是死尸。想想他人的不幸，你就能坦然面对人生。――古雅典剧作家   米南德    ",
            " Few things are impossible in themselves; and it is often for want of will, rather than of means, that man fails to succeed.――La Rocheforcauld, French writer　    事情很少有根本做不成的；其所以做不成，与其说是条件不够，不如说是由于决心不够。――法国作家 罗切福考尔德，L    ",
            " When success comes in the door, it seems, love often goes out the window.-----Joyce Brothers    成功来到门前时，爱情往往就走出了窗外。-----乔伊斯。博洛泽【名人名言】衡量生命的尺度",
            " Life is measured by thought and action, not by time.―――Lubbock    衡量生命的尺度是思想和行为，而不是时间。―――卢伯克    ",
            " There is no absolute success in the world,only constant progress.―――Britain Joanthan Swift    世界上的事没有绝对成功，只有不断的进步。―――［英国］斯威夫特    ",
            " You can lead a man up to the university, but you can't make him think. ―――Dunne    你可以把一个人领进大学，但你却无法使他思考。―――邓恩    ",
            " Every person has two education, one which he receives from others, and one, more important, which he gives himself.―――Edward Gibbon    每个人都受两种教育，一种来自别人，另一种更重要的是来自自己。―――艾德华.吉朋    ",
            " We have no more right to consume happiness without producing it than to consume wealth without producing it.――George Bernard Shaw 1856-1950    不创造幸福的人无权享用幸福，正如不创造财富的人无权享用财富一样。――萧伯纳    ",
            " Nothing is more fatal to happiness than the remembrance of happiness.――Andre Gide 1869-1951    没有什么比回忆幸福更令人痛苦的了。――安德烈.纪德    ",
            " No man is happy who does not think himself so.――Publilius Syrus    认为自己不幸福的人就不会幸福。――普布利柳斯.西鲁斯    ",
            " The emperor treats talent as tools, using their strongpoint to his advantage.―――Li Shimin    君子用人如器，各取所长。―――李世民    ",
            " Too intimate friendship is liable to turn to the negative side against people's wishes at last.―――Wang Guozhen    过于亲密的友情，最终很容易走向双方愿望的反面。―――汪国真    ",
            " Books are the ever-burning lamps of accumulated wisdom.――G. W. Curtis 1824-1892    书籍是积累智慧的明灯。―― G.W.柯蒂斯【名人名言】未来在你我手中",
            " To make a lasting marriage we have to overcome self-centeredness.　　要使婚姻长久，就需克服自我中心意识。－George Gordon Byron（英国诗人，拜伦）　　",
            " When a man is wrapped up in himself he makes a pretty little package.　　一个只顾自己的人不足以成大器。－John Ruskin（英国作家罗斯金）　　",
            " The tragedy of life is not so much what men suffer, but what they miss.　　生活的悲剧不在于人们受到多少苦，而在于人们错过了什么。－Thomas Carlyle（英国散文家卡莱尔）　　　　",
            " I find life an exciting business ------ and most exciting when it is lived for others.　　我发现生活是令人激动的事情，尤其是为别人活着时。－Helen Keller（美国作家，海伦?凯勒）　　　　",
            " Young men make great mistakes in life; for one thing, they idealize love too much.　　年轻人一生中常犯大错误，其中之一就是把爱情太理想化了。－John Ray（美国科学家雷伊）　　",
            " All happy families are like one another; each unhappy family is unhappy in its own way.　　所有幸福的家庭都相似，而每个不幸的家庭各不同。－Leo Tolstoy（俄国文学家托尔斯泰）　　",
            " If you fight for yourself, only you can win; when you fight for your marriage, you both win.　　如果你只为自己奋斗，只有你一个人是赢家；若为婚姻奋斗，夫妻两人都是赢家。－Pearsall Paul（美国哲学家保罗）　　",
            " Treat other people as you hope they will treat you.　　你希望别人如何对待你，你就如何对待别人。－Aesop（古希腊寓言家伊索）　　",
            " The secret of being miserable is to have leisure to bother about whether you are happy or not.　　痛苦的秘密在于有闲功夫担心自己是否幸福。－George Bernard Shaw（英国剧作家肖伯纳）　　　　",
            " Optimists always picturel themselves accomplishing their goals.　　乐观主义者总是想象自己实现了目标的情景。－Lucius Annaeus Seneca（古罗马哲学家，西尼加）　　",
            " Limitations live only in our minds. But if we use our imaginations ,our possibilities become limitless.    局限只存在于我们的大脑中。可是如果我们运用自己的想象力，就会获得无限的可能性。---杰米.帕里内蒂　　",
            " The future is simply infinite possibility waiting to happen.What it waits on is human imagination to crystallize its possibilities.            　　未来就是有待发生的可能性。它等待着人类的想象力将这些可能性明确化。-利兰.凯撒　　",
            "Some of the world’s greatest feats were accomplished by people not smart enough to know they were impossible.　　世上有些丰功伟绩之所以能够缔造，是因为有些人不够“聪明”，不知道那些原是不可能的。---------道格.拉森　　",
            "Every new day begins with possibilities. It’s up to us to fill it with the things that move us toward progress and peace.    每一天都以可能性开始。能否在每一天都做一些让我们走向进步与和平的事情，这都由我们决定。-----罗纳德.里根"
    };

}
