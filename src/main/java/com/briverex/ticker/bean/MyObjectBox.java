/*
 * Describes the store's schema to ObjectBox and returns a BoxStoreBuilder bound to it. builder()
 * asks getModel() for the serialized model bytes, then registers the generated EntityInfo
 * singleton of each entity class on that builder. getModel() first records the highest entity,
 * index and relation ids issued so far. It then calls one helper per entity on a shared
 * ModelBuilder, and each helper opens an entity, declares its id, properties and relations with
 * fixed id/uid pairs, and closes it with entityDone before the next helper starts. Nothing is
 * cached, so every builder() call rebuilds the model from scratch.
 */
package com.briverex.ticker.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

  /**
   * Nothing here opens a store; that happens only when the returned builder is built. The eleven
   * entity registrations pair one to one, in the same order, with the eleven helpers called from
   * getModel, so a new entity needs both a helper and a registration here. A registered EntityInfo
   * reports the entity id its helper declares, as ProgressWidget_ reports 17.
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(Label_.__INSTANCE);
    builder.entity(ProgressWidget_.__INSTANCE);
    builder.entity(CalendarEvent_.__INSTANCE);
    builder.entity(Huangli_.__INSTANCE);
    builder.entity(TimeSpan_.__INSTANCE);
    builder.entity(ImageSwatch_.__INSTANCE);
    builder.entity(ApproachingTask_.__INSTANCE);
    builder.entity(Alert_.__INSTANCE);
    builder.entity(DetailSettings_.__INSTANCE);
    builder.entity(Moment_.__INSTANCE);
    builder.entity(Widget_.__INSTANCE);
    return builder;
  }

  /**
   * ModelBuilder.build turns everything added so far into the byte array passed to
   * BoxStoreBuilder, so every helper below has to run before build is called.
   */
  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // Entity id 21 here is Huangli's: buildEntityHuangli declares id(21, 5460486928953424387L),
    // the highest entity id among the entities declared below.
    modelBuilder.lastEntityId(21, 5460486928953424387L);
    modelBuilder.lastIndexId(21, 3942414524620926603L);
    modelBuilder.lastRelationId(2, 1106970650281000870L);

    // Each helper starts with modelBuilder.entity and ends with entityDone, so the helpers run
    // strictly one after another and never nest.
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

    return modelBuilder.build();
  }

  /**
   * The Label entity is stored under the name "Tag" and has no link column. Its tie to Moment is a
   * standalone relation "moments" whose target, entity id 3 with uid 6775066902434779771L, is
   * exactly the id pair buildEntityMoment declares, so changing Moment's id or uid means changing
   * this call too.
   */
  private static void buildEntityLabel(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Tag");
    entityBuilder.id(8, 3814173097078373887L).lastPropertyId(4, 3445541677090842575L);
    // The index ids in this model are each used once across all entities (4, 7, 8, 10, 14, 15, 16,
    // 18, 19 and 20), so name's index id 10 is not reused by any other entity.
    entityBuilder.property("name", 9).id(1, 5386144080285280710L).flags(2080).indexId(10, 6760865565370645617L);
    entityBuilder.property("id", 6).id(2, 4929249708214830151L).flags(1);
    entityBuilder.relation("moments", 1, 4499772350548676966L, 3, 6775066902434779771L);
    entityBuilder.entityDone();
  }

  private static void buildEntityProgressWidget(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProgressWidget");
    entityBuilder.id(17, 8636654110060795609L).lastPropertyId(8, 7428087599901503325L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 7604943992908165369L).flags(131);
    entityBuilder.property("progressType", 5).id(2, 2624546491253807811L).flags(4);
    entityBuilder.property("backgroundColor", 5).id(3, 9041064709551925526L).flags(4);
    entityBuilder.property("backgroundAlpha", 5).id(8, 7428087599901503325L).flags(4);
    entityBuilder.property("cornerRadius", 5).id(4, 8029198293276598932L).flags(4);
    entityBuilder.property("layoutStyle", 5).id(6, 8233770059057412188L).flags(4);
    entityBuilder.property("textColor", 5).id(7, 2928148211444363554L).flags(4);
    // momentId is the stored side of ProgressWidget's moment ToOne: it names the target entity
    // "Moment" and the relation field "moment", and ProgressWidgetCursor writes the target's id
    // into it under property id 5.
    entityBuilder.property("momentId", "Moment", "moment", 11).id(5, 1173884524078180483L).flags(1548).indexId(19, 7311503389161135152L);
    entityBuilder.entityDone();
  }

  /**
   * CalendarEvent links to one Moment the same way ProgressWidget does. Every momentId link
   * property in this model uses flags 1548 and carries its own index id, here 8.
   */
  private static void buildEntityCalendarEvent(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CalendarEvent");
    entityBuilder.id(5, 7983649852699511751L).lastPropertyId(6, 8600797213100059891L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 9091288150521798442L).flags(131);
    entityBuilder.property("eventId", 6).id(2, 1854274061279293404L).flags(2);
    entityBuilder.property("updateAt", 6).id(4, 6363892039488193112L).flags(2);
    entityBuilder.property("createAt", 6).id(5, 3233331886488882103L).flags(2);
    entityBuilder.property("deleteAt", 6).id(6, 8600797213100059891L).flags(2);
    entityBuilder.property("momentId", "Moment", "moment", 11).id(3, 7735268026368978034L).flags(1548).indexId(8, 3403722595762492269L);
    entityBuilder.entityDone();
  }

  /**
   * Huangli declares no relation or link property, so nothing ties it to Moment. Its property ids
   * skip 5, so lastPropertyId 25 is the highest id used, not a count of properties.
   */
  private static void buildEntityHuangli(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Huangli");
    entityBuilder.id(21, 5460486928953424387L).lastPropertyId(25, 3765685218363611414L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 7754330852405457967L).flags(131);
    entityBuilder.property("year", 5).id(2, 8569898081099057250L).flags(2);
    entityBuilder.property("month", 5).id(3, 1586722178038981760L).flags(2);
    entityBuilder.property("dayOfMonth", 5).id(4, 4737904709496085205L).flags(2);
    entityBuilder.property("suit", 9).id(6, 8915055411856807770L);
    entityBuilder.property("avoid", 9).id(7, 2039653234075245434L);
    entityBuilder.property("festival", 9).id(8, 184496820306997760L);
    entityBuilder.property("lunarYear", 5).id(9, 2659482703287580841L).flags(2);
    entityBuilder.property("lunarMonth", 5).id(10, 2562700588668532148L).flags(2);
    entityBuilder.property("lunarDayOfMonth", 5).id(11, 4837554063216239733L).flags(2);
    entityBuilder.property("lMonth", 9).id(12, 399440779725487881L);
    entityBuilder.property("lDayOfMonth", 9).id(13, 8645435057512697163L);
    entityBuilder.property("gzDate", 9).id(14, 4798245837123676105L);
    entityBuilder.property("gzMonth", 9).id(15, 6385673874383974520L);
    entityBuilder.property("gzYear", 9).id(16, 1475155312442492585L);
    entityBuilder.property("isBigMonth", 1).id(17, 3423703789537062541L).flags(2);
    entityBuilder.property("animal", 9).id(18, 2395241920765687627L);
    entityBuilder.property("solarTerm", 9).id(19, 5127678038791297621L);
    entityBuilder.property("cnDayOfWeek", 9).id(20, 3146347248461921352L);
    entityBuilder.property("type", 9).id(21, 5283171927727542572L);
    entityBuilder.property("term", 9).id(22, 359685852873758161L);
    entityBuilder.property("desc", 9).id(23, 2854937077475821668L);
    entityBuilder.property("status", 5).id(24, 4250905322882413789L).flags(2);
    entityBuilder.property("localDate", 6).id(25, 3765685218363611414L).flags(2);
    entityBuilder.entityDone();
  }

  /**
   * TimeSpan pairs an indexed uuid (index id 20, the highest index id any property uses) with a
   * Moment link. lastPropertyId 11 is sync, and ids 5, 6 and 10 do not appear.
   */
  private static void buildEntityTimeSpan(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TimeSpan");
    entityBuilder.id(19, 2527303265440046202L).lastPropertyId(11, 5177661634844546261L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 6860210152809579741L).flags(131);
    entityBuilder.property("name", 9).id(2, 2784552908938425646L);
    entityBuilder.property("startAt", 6).id(3, 4431644055640984871L).flags(2);
    entityBuilder.property("finishAt", 6).id(4, 5543965477352226069L).flags(2);
    entityBuilder.property("duration", 6).id(8, 6239883444358619803L).flags(2);
    entityBuilder.property("uuid", 9).id(9, 3543264633452587570L).flags(2048).indexId(20, 1727904004695148811L);
    entityBuilder.property("sync", 1).id(11, 5177661634844546261L).flags(4);
    entityBuilder.property("momentId", "Moment", "moment", 11).id(7, 2732818378327363589L).flags(1548).indexId(18, 922759268438589941L);
    entityBuilder.entityDone();
  }

  /**
   * ImageSwatch has no Moment link. Its only index is on image (index id 16), and its property ids
   * jump from 2 to 13.
   */
  private static void buildEntityImageSwatch(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ImageSwatch");
    entityBuilder.id(15, 828139091875433547L).lastPropertyId(15, 839448974769313377L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 1926323822265006160L).flags(3);
    entityBuilder.property("image", 9).id(2, 5864134380783310975L).flags(2080).indexId(16, 3170334913441703061L);
    entityBuilder.property("backgroundColor", 5).id(13, 7540456905657173709L).flags(4);
    entityBuilder.property("primaryTextColor", 5).id(14, 8585088162221457621L).flags(4);
    entityBuilder.property("secondaryTextColor", 5).id(15, 839448974769313377L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * ApproachingTask is linked to Moment like the entities above. momentId has id 6, which is also
   * the lastPropertyId.
   */
  private static void buildEntityApproachingTask(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ApproachingTask");
    entityBuilder.id(12, 4853276396104804642L).lastPropertyId(6, 3715112213391904526L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 7367353352332646220L).flags(129);
    entityBuilder.property("createAt", 6).id(2, 5478270076428152797L).flags(2);
    entityBuilder.property("ignore", 1).id(3, 8486432185739545787L).flags(4);
    entityBuilder.property("firstAlerted", 1).id(4, 9070723891669251615L).flags(4);
    entityBuilder.property("lastAlerted", 1).id(5, 8773047728368471191L).flags(4);
    entityBuilder.property("momentId", "Moment", "moment", 11).id(6, 3715112213391904526L).flags(1548).indexId(14, 962430365059447993L);
    entityBuilder.entityDone();
  }

  /**
   * Alert's property ids skip 2. momentId keeps id 3 although it is listed last, so the id stays
   * with the property regardless of where it is listed.
   */
  private static void buildEntityAlert(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Alert");
    entityBuilder.id(13, 2126674801398752412L).lastPropertyId(7, 1653986701620421578L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 3645712816002679382L).flags(3);
    entityBuilder.property("nextTime", 6).id(4, 1546500284356648167L).flags(2);
    entityBuilder.property("duration", 6).id(5, 4366938882761902391L).flags(2);
    entityBuilder.property("content", 9).id(6, 4422123655754243043L);
    entityBuilder.property("status", 5).id(7, 1653986701620421578L).flags(2);
    entityBuilder.property("momentId", "Moment", "moment", 11).id(3, 1493882272423314909L).flags(1548).indexId(15, 3976154626544268736L);
    entityBuilder.entityDone();
  }

  /**
   * DetailSettings has an id and five further properties, and neither a relation nor an index.
   */
  private static void buildEntityDetailSettings(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("DetailSettings");
    entityBuilder.id(14, 929401445570798356L).lastPropertyId(6, 8395653295708017868L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 8566980627081136441L).flags(3);
    entityBuilder.property("animateBackground", 1).id(2, 2084673091042227145L).flags(4);
    entityBuilder.property("autoRotatePicture", 1).id(5, 4555093946513861128L).flags(4);
    entityBuilder.property("transparentOverlap", 1).id(3, 2175778358268873529L).flags(4);
    entityBuilder.property("blurBackgroundPicture", 1).id(6, 8395653295708017868L).flags(4);
    entityBuilder.property("oledMode", 1).id(4, 5729849555881343668L).flags(4);
    entityBuilder.entityDone();
  }

  /**
   * Moment is entity id 3. Tag's moments relation names it by id 3 and this uid, while every
   * momentId link names it by the entity name "Moment". Its properties are neither in id order nor
   * contiguous: the listed ids run from 1 to 52 while lastPropertyId is 53.
   */
  private static void buildEntityMoment(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Moment");
    entityBuilder.id(3, 6775066902434779771L).lastPropertyId(53, 1778062503896310280L);
    entityBuilder.flags(1);
    entityBuilder.property("deleteAt", 6).id(8, 5747588966825054582L).flags(2);
    entityBuilder.property("updateAt", 6).id(9, 4473239805943592675L).flags(2);
    entityBuilder.property("createAt", 6).id(10, 856256458864725661L).flags(2);
    entityBuilder.property("id", 6).id(1, 138535769605274779L).flags(131);
    entityBuilder.property("name", 9).id(2, 4101955404723805379L);
    entityBuilder.property("note", 9).id(3, 5046972111664258765L);
    entityBuilder.property("dateTime", 6).id(4, 4107627772753989845L).flags(2);
    entityBuilder.property("unionDate", 5).id(17, 7297587530038467752L).flags(2);
    entityBuilder.property("periodType", 5).id(5, 1374428526548977985L).flags(4);
    entityBuilder.property("countdownFormat", 9).id(42, 879364856246998013L);
    entityBuilder.property("image", 9).id(12, 2282612008717517472L);
    entityBuilder.property("imagePrimaryColor", 5).id(22, 6308905964505429179L).flags(4);
    // uuid is Moment's only indexed property, with index id 7.
    entityBuilder.property("uuid", 9).id(13, 7843317562891437143L).flags(2048).indexId(7, 4410732365370212213L);
    entityBuilder.property("sourceUuid", 9).id(26, 1255309592663952674L);
    entityBuilder.property("solarDate", 6).id(32, 6701896694268777748L).flags(2);
    entityBuilder.property("type", 9).id(39, 662645704978839882L);
    entityBuilder.property("showInLockScreen", 1).id(36, 7192184357460868961L).flags(4);
    entityBuilder.property("sourceSolarDate", 6).id(35, 7903555516253551014L).flags(2);
    entityBuilder.property("time", 5).id(33, 2594189443899326271L).flags(2);
    entityBuilder.property("pauseAt", 6).id(29, 1683042813015533851L).flags(2);
    entityBuilder.property("archivedAt", 6).id(49, 4071644137250522285L).flags(2);
    entityBuilder.property("startDate", 6).id(40, 1213478630178888918L).flags(2);
    entityBuilder.property("anniversaryMode", 5).id(52, 4691149475738742438L).flags(4);
    entityBuilder.property("position", 5).id(21, 564882335965223797L).flags(4);
    entityBuilder.property("showShortcut", 1).id(14, 5207766195651414103L).flags(4);
    entityBuilder.property("showNotification", 1).id(23, 6102970640497213207L).flags(4);
    entityBuilder.property("needUpdate", 1).id(11, 4137454642194613023L).flags(4);
    entityBuilder.property("dateType", 5).id(34, 4066084060917714053L).flags(4);
    entityBuilder.property("expiryAction", 5).id(50, 6907597378436590342L).flags(4);
    entityBuilder.property("isExpanded", 1).id(27, 5931374134721684891L).flags(4);
    entityBuilder.property("bgVideoPath", 9).id(47, 4012226627054424550L);
    entityBuilder.property("bgPicturePath", 9).id(48, 3093358276858875769L);
    entityBuilder.property("rrule", 9).id(41, 2872116744419505457L);
    entityBuilder.entityDone();
  }

  /**
   * Widget's momentId has property id 15 and index id 4, the lowest index id in the model.
   * bgImage, at id 46, is the lastPropertyId.
   */
  private static void buildEntityWidget(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Widget");
    entityBuilder.id(4, 4391122292366465315L).lastPropertyId(46, 6364698838628052861L);
    entityBuilder.flags(1);
    entityBuilder.property("id", 6).id(1, 49529933457915524L).flags(131);
    entityBuilder.property("type", 5).id(2, 4827258849629867603L).flags(2);
    entityBuilder.property("bgColor", 5).id(31, 8201154271400426289L).flags(4);
    entityBuilder.property("bgAlpha", 5).id(42, 5426292581993290171L).flags(4);
    entityBuilder.property("textColor", 5).id(4, 2321174957468924199L).flags(4);
    entityBuilder.property("fontSize", 5).id(44, 6762673633887439073L).flags(4);
    entityBuilder.property("bgAdditionalHeight", 5).id(41, 3674623820392556205L).flags(4);
    entityBuilder.property("bgCornerRadius", 5).id(35, 1371260250151998448L).flags(4);
    entityBuilder.property("blurRadius", 5).id(38, 5737819443206071035L).flags(4);
    entityBuilder.property("width", 5).id(26, 4546789630993154286L).flags(4);
    entityBuilder.property("height", 5).id(27, 883423654610817582L).flags(4);
    entityBuilder.property("maxWidth", 5).id(39, 4554280004016442180L).flags(4);
    entityBuilder.property("maxHeight", 5).id(40, 5683823461448561385L).flags(4);
    entityBuilder.property("layoutStyle", 5).id(43, 7602963119801209749L).flags(4);
    entityBuilder.property("bgImage", 9).id(46, 6364698838628052861L);
    entityBuilder.property("momentId", "Moment", "moment", 11).id(15, 6457786612968557904L).flags(1548).indexId(4, 1248370416231120371L);
    entityBuilder.entityDone();
  }
}
