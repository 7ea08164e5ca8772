package com.briverex.ticker.bean;

import io.objectbox.f_2;
import io.objectbox.k_2;

/**
 * Registration point for the eleven entities. builder() and getModel() must list the same set so
 * the registered instances and the model bytes stay in step.
 */
public class MyObjectBox {

  /**
   * Returns a builder that holds both the model bytes and every entity's info instance. An entity
   * built in getModel() but not registered here, or registered here but not built there, leaves
   * the two out of step.
   */
  public static f_2 builder() {
    f_2 builder = new f_2(getModel());
    builder.o(Label_.__INSTANCE);
    builder.o(ProgressWidget_.__INSTANCE);
    builder.o(CalendarEvent_.__INSTANCE);
    builder.o(Huangli_.__INSTANCE);
    builder.o(TimeSpan_.__INSTANCE);
    builder.o(ImageSwatch_.__INSTANCE);
    builder.o(ApproachingTask_.__INSTANCE);
    builder.o(Alert_.__INSTANCE);
    builder.o(DetailSettings_.__INSTANCE);
    builder.o(Moment_.__INSTANCE);
    builder.o(Widget_.__INSTANCE);
    return builder;
  }

  /**
   * Each build method below opens with c(name) and closes with a bare c(). The bytes come from
   * a(), called only after all eleven are built.
   */
  private static byte[] getModel() {
    k_2 modelBuilder = new k_2();
    // The pair (21, 5460486928953424387L) is the same one Huangli passes in its first e call, so
    // the two must change together.
    modelBuilder.d(21, 5460486928953424387L);
    modelBuilder.e(21, 3942414524620926603L);
    modelBuilder.f(2, 1106970650281000870L);

    // Same entity order as builder().
    buildEntityLabel(modelBuilder);
    buildEntityProgressWidget(modelBuilder);
    buildEntityCalendarEvent(modelBuilder);
    buildEntityHuangli(modelBuilder);
    buildEntityTimeSpan(modelBuilder);
    buildEntityImageSwatch(modelBuilder);
    buildEntityApproachingTask(modelBuilder);
    buildEntityAlert(modelBuilder);
    buildEntityDetailSettings(modelBuilder);
    buildEntityMoment(modelBuilder);
    buildEntityWidget(modelBuilder);

    return modelBuilder.a();
  }

  private static void buildEntityLabel(k_2 modelBuilder) {
    // ProgressWidget_.__DB_NAME repeats its string here ("ProgressWidget"), so Label's entity is
    // named "Tag", not "Label".
    k_2.a_2 entityBuilder = modelBuilder.c("Tag");
    // The f pair (4, 3445541677090842575L) matches no property listed for Tag. In most other
    // entities the f pair repeats the pair of the highest-numbered property.
    entityBuilder.e(8, 3814173097078373887L).f(4, 3445541677090842575L);
    entityBuilder.g("name", 9).d(1, 5386144080285280710L).c(2080).e(10, 6760865565370645617L);
    entityBuilder.g("id", 6).d(2, 4929249708214830151L).c(1);
    // The last pair, (3, 6775066902434779771L), is Moment's entity pair, which ties "moments" to
    // Moment.
    entityBuilder.j("moments", 1, 4499772350548676966L, 3, 6775066902434779771L);
    entityBuilder.c();
  }

  private static void buildEntityProgressWidget(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("ProgressWidget");
    // (17, 8636654110060795609L) matches @n_2 on ProgressWidget and __ENTITY_ID in
    // ProgressWidget_. The f pair repeats backgroundAlpha's (8, 7428087599901503325L), the highest
    // property number here.
    entityBuilder.e(17, 8636654110060795609L).f(8, 7428087599901503325L);
    entityBuilder.d(1);
    // Type codes line up with ProgressWidget_: 6 is the Long id, 5 the int fields, and 11 the long
    // momentId relation.
    entityBuilder.g("id", 6).d(1, 7604943992908165369L).c(131);
    entityBuilder.g("progressType", 5).d(2, 2624546491253807811L).c(4);
    entityBuilder.g("backgroundColor", 5).d(3, 9041064709551925526L).c(4);
    // Property numbers are not positions: backgroundAlpha is listed fourth but numbered 8. It is
    // also the third argument of its n_2 in ProgressWidget_.
    entityBuilder.g("backgroundAlpha", 5).d(8, 7428087599901503325L).c(4);
    entityBuilder.g("cornerRadius", 5).d(4, 8029198293276598932L).c(4);
    entityBuilder.g("layoutStyle", 5).d(6, 8233770059057412188L).c(4);
    entityBuilder.g("textColor", 5).d(7, 2928148211444363554L).c(4);
    // Points at entity "Moment". The same relation line recurs in CalendarEvent, TimeSpan,
    // ApproachingTask, Alert and Widget, each with its own number pairs.
    entityBuilder.i("momentId", "Moment", "moment", 11).d(5, 1173884524078180483L).c(1548).e(19, 7311503389161135152L);
    entityBuilder.c();
  }

  private static void buildEntityCalendarEvent(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("CalendarEvent");
    entityBuilder.e(5, 7983649852699511751L).f(6, 8600797213100059891L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 9091288150521798442L).c(131);
    entityBuilder.g("eventId", 6).d(2, 1854274061279293404L).c(2);
    entityBuilder.g("updateAt", 6).d(4, 6363892039488193112L).c(2);
    entityBuilder.g("createAt", 6).d(5, 3233331886488882103L).c(2);
    entityBuilder.g("deleteAt", 6).d(6, 8600797213100059891L).c(2);
    entityBuilder.i("momentId", "Moment", "moment", 11).d(3, 7735268026368978034L).c(1548).e(8, 3403722595762492269L);
    entityBuilder.c();
  }

  private static void buildEntityHuangli(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("Huangli");
    // This first pair is the one getModel() passes to d at the model level.
    entityBuilder.e(21, 5460486928953424387L).f(25, 3765685218363611414L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 7754330852405457967L).c(131);
    entityBuilder.g("year", 5).d(2, 8569898081099057250L).c(2);
    entityBuilder.g("month", 5).d(3, 1586722178038981760L).c(2);
    entityBuilder.g("dayOfMonth", 5).d(4, 4737904709496085205L).c(2);
    entityBuilder.g("suit", 9).d(6, 8915055411856807770L);
    entityBuilder.g("avoid", 9).d(7, 2039653234075245434L);
    entityBuilder.g("festival", 9).d(8, 184496820306997760L);
    entityBuilder.g("lunarYear", 5).d(9, 2659482703287580841L).c(2);
    entityBuilder.g("lunarMonth", 5).d(10, 2562700588668532148L).c(2);
    entityBuilder.g("lunarDayOfMonth", 5).d(11, 4837554063216239733L).c(2);
    entityBuilder.g("lMonth", 9).d(12, 399440779725487881L);
    entityBuilder.g("lDayOfMonth", 9).d(13, 8645435057512697163L);
    entityBuilder.g("gzDate", 9).d(14, 4798245837123676105L);
    entityBuilder.g("gzMonth", 9).d(15, 6385673874383974520L);
    entityBuilder.g("gzYear", 9).d(16, 1475155312442492585L);
    entityBuilder.g("isBigMonth", 1).d(17, 3423703789537062541L).c(2);
    entityBuilder.g("animal", 9).d(18, 2395241920765687627L);
    entityBuilder.g("solarTerm", 9).d(19, 5127678038791297621L);
    entityBuilder.g("cnDayOfWeek", 9).d(20, 3146347248461921352L);
    entityBuilder.g("type", 9).d(21, 5283171927727542572L);
    entityBuilder.g("term", 9).d(22, 359685852873758161L);
    entityBuilder.g("desc", 9).d(23, 2854937077475821668L);
    entityBuilder.g("status", 5).d(24, 4250905322882413789L).c(2);
    // Its pair (25, 3765685218363611414L) is the f pair at the top of Huangli.
    entityBuilder.g("localDate", 6).d(25, 3765685218363611414L).c(2);
    entityBuilder.c();
  }

  private static void buildEntityTimeSpan(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("TimeSpan");
    entityBuilder.e(19, 2527303265440046202L).f(11, 5177661634844546261L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 6860210152809579741L).c(131);
    entityBuilder.g("name", 9).d(2, 2784552908938425646L);
    entityBuilder.g("startAt", 6).d(3, 4431644055640984871L).c(2);
    entityBuilder.g("finishAt", 6).d(4, 5543965477352226069L).c(2);
    entityBuilder.g("duration", 6).d(8, 6239883444358619803L).c(2);
    entityBuilder.g("uuid", 9).d(9, 3543264633452587570L).c(2048).e(20, 1727904004695148811L);
    entityBuilder.g("sync", 1).d(11, 5177661634844546261L).c(4);
    entityBuilder.i("momentId", "Moment", "moment", 11).d(7, 2732818378327363589L).c(1548).e(18, 922759268438589941L);
    entityBuilder.c();
  }

  private static void buildEntityImageSwatch(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("ImageSwatch");
    entityBuilder.e(15, 828139091875433547L).f(15, 839448974769313377L);
    entityBuilder.d(1);
    // The id flag differs by entity (131, 129, 3, 1), so each id line keeps its own value.
    entityBuilder.g("id", 6).d(1, 1926323822265006160L).c(3);
    entityBuilder.g("image", 9).d(2, 5864134380783310975L).c(2080).e(16, 3170334913441703061L);
    entityBuilder.g("backgroundColor", 5).d(13, 7540456905657173709L).c(4);
    entityBuilder.g("primaryTextColor", 5).d(14, 8585088162221457621L).c(4);
    entityBuilder.g("secondaryTextColor", 5).d(15, 839448974769313377L).c(4);
    entityBuilder.c();
  }

  private static void buildEntityApproachingTask(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("ApproachingTask");
    entityBuilder.e(12, 4853276396104804642L).f(6, 3715112213391904526L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 7367353352332646220L).c(129);
    entityBuilder.g("createAt", 6).d(2, 5478270076428152797L).c(2);
    entityBuilder.g("ignore", 1).d(3, 8486432185739545787L).c(4);
    entityBuilder.g("firstAlerted", 1).d(4, 9070723891669251615L).c(4);
    entityBuilder.g("lastAlerted", 1).d(5, 8773047728368471191L).c(4);
    entityBuilder.i("momentId", "Moment", "moment", 11).d(6, 3715112213391904526L).c(1548).e(14, 962430365059447993L);
    entityBuilder.c();
  }

  private static void buildEntityAlert(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("Alert");
    entityBuilder.e(13, 2126674801398752412L).f(7, 1653986701620421578L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 3645712816002679382L).c(3);
    entityBuilder.g("nextTime", 6).d(4, 1546500284356648167L).c(2);
    entityBuilder.g("duration", 6).d(5, 4366938882761902391L).c(2);
    entityBuilder.g("content", 9).d(6, 4422123655754243043L);
    entityBuilder.g("status", 5).d(7, 1653986701620421578L).c(2);
    entityBuilder.i("momentId", "Moment", "moment", 11).d(3, 1493882272423314909L).c(1548).e(15, 3976154626544268736L);
    entityBuilder.c();
  }

  private static void buildEntityDetailSettings(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("DetailSettings");
    entityBuilder.e(14, 929401445570798356L).f(6, 8395653295708017868L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 8566980627081136441L).c(3);
    entityBuilder.g("animateBackground", 1).d(2, 2084673091042227145L).c(4);
    entityBuilder.g("autoRotatePicture", 1).d(5, 4555093946513861128L).c(4);
    entityBuilder.g("transparentOverlap", 1).d(3, 2175778358268873529L).c(4);
    entityBuilder.g("blurBackgroundPicture", 1).d(6, 8395653295708017868L).c(4);
    entityBuilder.g("oledMode", 1).d(4, 5729849555881343668L).c(4);
    entityBuilder.c();
  }

  private static void buildEntityMoment(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("Moment");
    // The f number 53 is above every property number listed here (highest is 52), so the f pair
    // need not match a present property.
    entityBuilder.e(3, 6775066902434779771L).f(53, 1778062503896310280L);
    entityBuilder.d(1);
    // Listing order does not follow property numbers: deleteAt (8) comes before id (1).
    entityBuilder.g("deleteAt", 6).d(8, 5747588966825054582L).c(2);
    entityBuilder.g("updateAt", 6).d(9, 4473239805943592675L).c(2);
    entityBuilder.g("createAt", 6).d(10, 856256458864725661L).c(2);
    entityBuilder.g("id", 6).d(1, 138535769605274779L).c(131);
    entityBuilder.g("name", 9).d(2, 4101955404723805379L);
    entityBuilder.g("note", 9).d(3, 5046972111664258765L);
    entityBuilder.g("dateTime", 6).d(4, 4107627772753989845L).c(2);
    entityBuilder.g("unionDate", 5).d(17, 7297587530038467752L).c(2);
    entityBuilder.g("periodType", 5).d(5, 1374428526548977985L).c(4);
    entityBuilder.g("countdownFormat", 9).d(42, 879364856246998013L);
    entityBuilder.g("image", 9).d(12, 2282612008717517472L);
    entityBuilder.g("imagePrimaryColor", 5).d(22, 6308905964505429179L).c(4);
    entityBuilder.g("uuid", 9).d(13, 7843317562891437143L).c(2048).e(7, 4410732365370212213L);
    entityBuilder.g("sourceUuid", 9).d(26, 1255309592663952674L);
    entityBuilder.g("solarDate", 6).d(32, 6701896694268777748L).c(2);
    entityBuilder.g("type", 9).d(39, 662645704978839882L);
    entityBuilder.g("showInLockScreen", 1).d(36, 7192184357460868961L).c(4);
    entityBuilder.g("sourceSolarDate", 6).d(35, 7903555516253551014L).c(2);
    entityBuilder.g("time", 5).d(33, 2594189443899326271L).c(2);
    entityBuilder.g("pauseAt", 6).d(29, 1683042813015533851L).c(2);
    entityBuilder.g("archivedAt", 6).d(49, 4071644137250522285L).c(2);
    entityBuilder.g("startDate", 6).d(40, 1213478630178888918L).c(2);
    entityBuilder.g("anniversaryMode", 5).d(52, 4691149475738742438L).c(4);
    entityBuilder.g("position", 5).d(21, 564882335965223797L).c(4);
    entityBuilder.g("showShortcut", 1).d(14, 5207766195651414103L).c(4);
    entityBuilder.g("showNotification", 1).d(23, 6102970640497213207L).c(4);
    entityBuilder.g("needUpdate", 1).d(11, 4137454642194613023L).c(4);
    entityBuilder.g("dateType", 5).d(34, 4066084060917714053L).c(4);
    entityBuilder.g("expiryAction", 5).d(50, 6907597378436590342L).c(4);
    entityBuilder.g("isExpanded", 1).d(27, 5931374134721684891L).c(4);
    entityBuilder.g("bgVideoPath", 9).d(47, 4012226627054424550L);
    entityBuilder.g("bgPicturePath", 9).d(48, 3093358276858875769L);
    entityBuilder.g("rrule", 9).d(41, 2872116744419505457L);
    entityBuilder.c();
  }

  private static void buildEntityWidget(k_2 modelBuilder) {
    k_2.a_2 entityBuilder = modelBuilder.c("Widget");
    // Property numbers here are sparse (1, 2, 4, 15, 26 … 46). The f pair repeats bgImage's (46,
    // 6364698838628052861L), the highest one.
    entityBuilder.e(4, 4391122292366465315L).f(46, 6364698838628052861L);
    entityBuilder.d(1);
    entityBuilder.g("id", 6).d(1, 49529933457915524L).c(131);
    entityBuilder.g("type", 5).d(2, 4827258849629867603L).c(2);
    entityBuilder.g("bgColor", 5).d(31, 8201154271400426289L).c(4);
    entityBuilder.g("bgAlpha", 5).d(42, 5426292581993290171L).c(4);
    entityBuilder.g("textColor", 5).d(4, 2321174957468924199L).c(4);
    entityBuilder.g("fontSize", 5).d(44, 6762673633887439073L).c(4);
    entityBuilder.g("bgAdditionalHeight", 5).d(41, 3674623820392556205L).c(4);
    entityBuilder.g("bgCornerRadius", 5).d(35, 1371260250151998448L).c(4);
    entityBuilder.g("blurRadius", 5).d(38, 5737819443206071035L).c(4);
    entityBuilder.g("width", 5).d(26, 4546789630993154286L).c(4);
    entityBuilder.g("height", 5).d(27, 883423654610817582L).c(4);
    entityBuilder.g("maxWidth", 5).d(39, 4554280004016442180L).c(4);
    entityBuilder.g("maxHeight", 5).d(40, 5683823461448561385L).c(4);
    entityBuilder.g("layoutStyle", 5).d(43, 7602963119801209749L).c(4);
    entityBuilder.g("bgImage", 9).d(46, 6364698838628052861L);
    entityBuilder.i("momentId", "Moment", "moment", 11).d(15, 6457786612968557904L).c(1548).e(4, 1248370416231120371L);
    entityBuilder.c();
  }
}
