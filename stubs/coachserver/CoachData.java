package coachserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static coachserver.CoachServer.err;
import static coachserver.Json.*;

/**
 * The replacement server's data (part of CoachServer, a stand-in for the app's server, which
 * can't be had): seeds from data.json expanded into students, camps, homework submissions,
 * comments, freedom-learning orders, messages and reviews, and the handlers that read and change
 * them.
 */
final class CoachData {
    private static final long DAY = 86400000L, HOUR = 3600000L, MIN = 60000L;
    private static final String[] NINE = {"完美型", "助人型", "成就型", "自我型", "理智型", "忠诚型", "活跃型", "领袖型", "和平型"};
    private static final String[] EQ = {"认识自我", "管理自我", "激励自我", "识别他人", "人际关系"};

    private final JsonObject seed;
    private final long today;
    private int seq = 100000;

    final List<JsonObject> coaches = new ArrayList<>();
    private final List<JsonObject> students = new ArrayList<>();
    private final Map<Integer, JsonObject> student = new HashMap<>();
    private final Map<Integer, JsonObject> career = new HashMap<>();
    private final List<JsonObject> camps = new ArrayList<>();
    private final Map<Integer, JsonObject> task = new HashMap<>();
    private final Map<Integer, JsonObject> hw = new HashMap<>();
    private final Map<Integer, JsonObject> tool = new HashMap<>();
    private final Map<Integer, JsonObject> video = new HashMap<>();
    private final Map<Integer, List<JsonObject>> members = new HashMap<>();
    private final List<JsonObject> subs = new ArrayList<>();
    private final Map<Integer, JsonObject> sub = new HashMap<>();
    private final List<JsonObject> freedom = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final List<JsonObject> reviews = new ArrayList<>();
    private final List<JsonObject> templates = new ArrayList<>();
    private final List<JsonObject> courses = new ArrayList<>();
    private final Map<Integer, JsonObject> course = new HashMap<>();
    private final Map<Integer, JsonObject> section = new HashMap<>();
    private final Map<String, Integer> positions = new HashMap<>();
    private final Map<Integer, JsonObject> looseVoices = new HashMap<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> reminders = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    CoachData(JsonObject seed) {
        this.seed = seed;
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        today = c.getTimeInMillis();
        for (JsonObject co : objs(arr(seed, "coaches"))) coaches.add(co.deepCopy());
        loadStudents();
        for (JsonObject cs : objs(arr(seed, "camps"))) loadCamp(cs);
        for (JsonObject cs : objs(arr(seed, "courses"))) loadCourse(cs);
        for (JsonElement t : arr(seed, "templates")) {
            JsonArray a = t.getAsJsonArray();
            templates.add(o("id", seq++, "coach", a.get(0).getAsInt(), "content", a.get(1).getAsString()));
        }
        for (JsonObject camp : camps) genSubmissions(camp);
        genFreedom();
        genMessages();
        genReviews();
        positions.put("10001:7012", 200);
        positions.put("last:10001:701", 7012);
    }

    // ================================================================== loading

    private String pick(String key, int i) {
        JsonArray a = arr(seed, key);
        return a.get(i % a.size()).getAsString();
    }

    private void loadStudents() {
        List<String> names = strs(arr(seed, "students"));
        for (int i = 0; i < names.size(); i++) {
            int id = 8001 + i;
            JsonObject s = o("userId", id, "idx", i, "name", names.get(i), "sex", String.valueOf(s(seed, "sexes").charAt(i)),
                    "phone", String.format("1370000%04d", i + 1), "head", "@/img/stu" + id + ".png",
                    "city", pick("cities", i), "region", pick("regions", i), "education", pick("educations", i),
                    "industry", pick("industries", i), "scale", pick("scales", i), "experience", pick("experiences", i),
                    "post", pick("presentPosts", i));
            students.add(s);
            student.put(id, s);
            boolean target = i % 5 != 4;
            JsonArray post = arr(seed, "posts").get((i + 1) % 7).getAsJsonArray();
            boolean advised = target && i % 3 == 0;
            career.put(id, o("id", "t" + id, "isTarget", target ? 1 : 0,
                    "dream", target ? pick("dreams", i) : "", "target50", target ? pick("targets", i) : "",
                    "targetObstacle", target ? pick("obstacles", i) : "",
                    "threeId", target ? post.get(0).getAsString() : "", "threePost", target ? post.get(1).getAsString() : "",
                    "threeSalary", target ? String.valueOf(25 + (i % 6) * 5) : "", "presentSalary", String.valueOf(10 + i % 10),
                    "resumeUrl", i % 3 != 2 ? "@/files/resume_" + id + ".pdf" : "", "resumeName", names.get(i) + "的简历.pdf",
                    "resumeSize", (180 + i * 7) + "KB", "resumeTime", at(-10 - i % 9, 21, 5),
                    "superResumeUrl", i % 4 == 0 ? "@/files/super_resume_" + id + ".pdf" : "",
                    "superResumeName", names.get(i) + "的超级简历.pdf", "superResumeSize", (320 + i * 5) + "KB", "superResumeTime", at(-8 - i % 5, 20, 30),
                    "studySuggestions", advised ? "建议系统学习《HRBP从入门到精通》，重点关注业务访谈与组织诊断两个模块。" : "",
                    "developmentSuggestions", advised ? "先在现岗位承担一个跨部门人才项目，积累业务伙伴经验，再向目标岗位发展。" : "",
                    "planner", advised ? "李明" : "", "studyPlanner", advised ? "李明" : "",
                    "hREvaluation", i % 3 != 1 ? 1 : 0, "eqEvaluation", i % 4 != 3 ? 1 : 0, "majorEvaluation", i % 3 != 2 ? 1 : 0,
                    "percentage", String.valueOf(55 + (i * 7) % 40)));
        }
    }

    private void loadCamp(JsonObject cs) {
        int campId = i(cs, "campId");
        JsonObject camp = o("campId", campId, "campLogId", i(cs, "campLogId"), "coach", i(cs, "coach"),
                "name", s(cs, "name"), "cat", i(cs, "cat", 1), "published", i(cs, "published"),
                "isSummary", i(cs, "isSummary"), "star", s(cs, "star"), "assistant", s(cs, "assistant", ""),
                "price", s(cs, "price", "0"), "summary", s(cs, "summary", ""), "freedom", i(cs, "freedom"),
                "img", "@/img/camp" + campId + ".png", "created", at(-60, 10, 0));
        boolean timed = cs.has("start");
        if (timed) {
            camp.addProperty("startTime", at(i(cs, "start"), 9, 0));
            camp.addProperty("endTime", at(i(cs, "end"), 18, 0));
        }
        JsonArray tasks = new JsonArray();
        List<JsonObject> seedTasks = objs(arr(cs, "tasks"));
        for (int t = 0; t < seedTasks.size(); t++) {
            JsonObject ts = seedTasks.get(t);
            JsonObject tk = loadTask(camp, ts, t + 1, 0, timed);
            JsonArray subsArr = new JsonArray();
            List<JsonObject> seedSubs = objs(arr(ts, "subs"));
            for (int s = 0; s < seedSubs.size(); s++) subsArr.add(loadTask(camp, seedSubs.get(s), s + 1, i(tk, "id"), timed));
            tk.add("subs", subsArr);
            tasks.add(tk);
        }
        camp.add("tasks", tasks);
        camps.add(camp);
        List<JsonObject> mem = new ArrayList<>();
        int n = i(cs, "students"), from = i(cs, "from");
        int startDay = timed ? i(cs, "start") : 0;
        for (int j = 0; j < n; j++) {
            JsonObject st = students.get((from + j) % students.size());
            int cert = 0;
            if (i(camp, "isSummary") == 1 && j < n - 3) cert = j % 5 == 0 ? 3 : j % 5 == 4 ? 1 : 2;
            mem.add(o("userId", i(st, "userId"), "j", j, "join", at(startDay - 3 - j % 3, 10 + j % 8, (j * 13) % 60),
                    "cert", cert, "msg", cert > 0 && j % 2 == 0 ? "祝贺你顺利结营！保持学习的热情，期待你在HR之路上越走越远。" : ""));
        }
        members.put(campId, mem);
    }

    private JsonObject loadTask(JsonObject camp, JsonObject ts, int sort, int parent, boolean timed) {
        int id = i(ts, "id");
        int campId = i(camp, "campId");
        JsonObject tk = o("id", id, "name", s(ts, "name"), "unlock", i(ts, "unlock"), "sort", sort,
                "parent", parent, "camp", campId);
        if (timed && ts.has("day")) {
            int day = i(ts, "day");
            tk.addProperty("taskTime", i(camp, "cat", 1) == 1 ? date(day) : at(day, 9, 0));
            tk.addProperty("commitTime", at(day + 5, 23, 59));
            tk.addProperty("commentsTime", at(day + 7, 23, 59));
        }
        JsonArray hws = new JsonArray();
        JsonArray hs = arr(ts, "hw");
        for (int i = 0; i < hs.size(); i++) {
            JsonArray h = hs.get(i).getAsJsonArray();
            JsonObject ho = o("id", h.get(0).getAsInt(), "title", h.get(1).getAsString(), "content", h.get(2).getAsString(),
                    "type", h.size() > 3 ? h.get(3).getAsString() : "", "camp", campId, "task", id,
                    "top", parent == 0 ? id : parent, "sort", i + 1);
            hw.put(i(ho, "id"), ho);
            hws.add(ho);
        }
        tk.add("hw", hws);
        tk.add("videos", rows(ts, "videos", new String[]{"id", "logId", "name", "course"}, campId, id));
        tk.add("ware", rows(ts, "ware", new String[]{"id", "name", "file"}, campId, id));
        tk.add("tpl", rows(ts, "tpl", new String[]{"id", "name", "file"}, campId, id));
        tk.add("tools", rows(ts, "tools", new String[]{"id", "sign", "title"}, campId, id));
        for (JsonObject v : objs(arr(tk, "videos"))) {
            video.put(i(v, "id"), v);
            video.put(i(v, "logId"), v);
        }
        for (JsonObject t : objs(arr(tk, "tools"))) tool.put(i(t, "id"), t);
        task.put(id, tk);
        return tk;
    }

    private JsonArray rows(JsonObject ts, String key, String[] names, int campId, int taskId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : arr(ts, key)) {
            JsonArray a = e.getAsJsonArray();
            JsonObject r = o("camp", campId, "task", taskId);
            for (int i = 0; i < names.length; i++) r.add(names[i], a.get(i));
            if (r.has("file")) r.addProperty("url", "@/files/" + s(r, "file"));
            out.add(r);
        }
        return out;
    }

    private void loadCourse(JsonObject cs) {
        int id = i(cs, "id");
        JsonObject c = cs.deepCopy();
        c.addProperty("img", "@/img/course" + id + ".png");
        JsonArray groups = new JsonArray();
        if (cs.has("chapters")) {
            for (JsonObject ch : objs(arr(cs, "chapters"))) {
                groups.add(o("id", i(ch, "id"), "name", s(ch, "name"), "items", sections(id, i(ch, "id"), arr(ch, "items"))));
            }
        } else {
            groups.add(o("id", 0, "name", "", "items", sections(id, 0, arr(cs, "items"))));
        }
        c.add("groups", groups);
        courses.add(c);
        course.put(id, c);
    }

    private JsonArray sections(int courseId, int pId, JsonArray items) {
        JsonArray out = new JsonArray();
        for (int k = 0; k < items.size(); k++) {
            JsonArray a = items.get(k).getAsJsonArray();
            JsonObject s = o("detailId", a.get(0).getAsInt(), "name", a.get(1).getAsString(), "sec", a.get(2).getAsInt(),
                    "course", courseId, "pId", pId, "sort", k + 1);
            if (a.size() > 4) {
                s.addProperty("fileName", a.get(3).getAsString());
                s.addProperty("fileUrl", "@/files/" + a.get(4).getAsString());
            }
            section.put(i(s, "detailId"), s);
            out.add(s);
        }
        return out;
    }

    /** Homework submissions and comments of the unlocked tasks of published camps. */
    private void genSubmissions(JsonObject camp) {
        if (i(camp, "published") == 0 || i(camp, "freedom") == 1) return;
        boolean ended = ms(s(camp, "endTime")) < System.currentTimeMillis();
        int endDay = (int) Math.floor((ms(s(camp, "endTime")) - today) / (double) DAY);
        List<String> texts = strs(arr(seed, "commentTexts"));
        int h = 0;
        for (JsonObject tk : tasks(camp)) {
            boolean open = i(tk, "unlock") == 1;
            for (JsonObject ho : allHws(tk)) {
                if (open) {
                    for (JsonObject m : members(camp)) {
                        int j = i(m, "j");
                        if ((j + h) % (ended ? 7 : 5) == (ended ? 6 : 4)) continue;
                        int day = Math.min(endDay, -1) - (j + h) % 9;
                        JsonObject s = newSub(ho, student.get(i(m, "userId")), at(day, 9 + j % 10, (j * 7) % 60), (j + h) % 3);
                        if (j % 4 == 1) {
                            s.getAsJsonArray("history").add(o("name", s(s, "name"), "url", s(s, "url"), "time", at(day - 2, 20, 10),
                                    "score", 3.0, "great", 2));
                        }
                        if (ended || (j + 2 * h) % 3 != 0) {
                            int great = j % 6 == 0 ? 1 : j % 13 == 7 ? 3 : j % 11 == 5 ? 2 : 0;
                            double score = great == 1 || great == 3 ? 5.0 : great == 2 ? 2.5 : j % 2 == 0 ? 4.0 : 4.5;
                            correct(s, i(camp, "coach"), great, score,
                                    seededGroups(s, j, texts.get(great == 2 ? 4 : (j + h) % 4), at(day + 1, 20, (j * 11) % 60)),
                                    at(day + 1, 20, (j * 11) % 60));
                        }
                    }
                }
                h++;
            }
        }
    }

    private JsonObject newSub(JsonObject ho, JsonObject st, String time, int kind) {
        int id = 30001 + subs.size();
        String ext = kind == 0 ? ".pdf" : kind == 1 ? ".docx" : ".png";
        JsonObject s = o("id", id, "camp", i(ho, "camp"), "hw", i(ho, "id"), "userId", i(st, "userId"),
                "name", s(ho, "title") + "-" + s(st, "name") + ext, "url", "@/files/hw" + id + ext, "time", time,
                "great", -1, "score", 0, "isComments", 0, "comments", "", "commentsTime", "");
        s.add("groups", new JsonArray());
        s.add("history", new JsonArray());
        subs.add(s);
        sub.put(id, s);
        return s;
    }

    private JsonArray seededGroups(JsonObject s, int j, String text, String time) {
        int campId = i(s, "camp"), sid = i(s, "id");
        JsonArray kids = new JsonArray();
        kids.add(o("type", 1, "id", seq++, "comments", text, "campId", campId, "homeworkId", sid, "createTime", time));
        if (j % 2 == 0) {
            int ms = 15000 + (j % 5) * 4000;
            int id = seq++;
            kids.add(o("type", 2, "id", id, "duration", ms, "durationFormat", hms(ms / 1000), "videoUrl", "@/files/voice" + id + ".mp3",
                    "videoName", "语音点评.mp3", "campId", campId, "homeworkId", sid, "createTime", time, "fileSize", ms * 4));
        }
        if (j % 5 == 0) {
            int id = seq++;
            kids.add(o("type", 3, "id", id, "videoUrl", "@/files/annotated" + id + ".pdf", "videoName", "批注版作业.pdf",
                    "campId", campId, "homeworkId", sid, "createTime", time, "fileSize", 56320));
        }
        JsonArray groups = new JsonArray();
        groups.add(o("id", seq++, "campId", campId, "childList", kids));
        return groups;
    }

    private void correct(JsonObject s, int coach, int great, double score, JsonArray groups, String time) {
        s.addProperty("great", great);
        s.addProperty("score", score);
        s.addProperty("isComments", 1);
        s.addProperty("commentsTime", time);
        s.addProperty("coach", coach);
        s.add("groups", groups);
        s.addProperty("comments", textOf(s));
    }

    private static String textOf(JsonObject s) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject g : objs(arr(s, "groups"))) {
            for (JsonObject v : objs(arr(g, "childList"))) {
                if (i(v, "type") == 1 && s(v, "comments") != null) sb.append(sb.length() > 0 ? "\n" : "").append(s(v, "comments"));
            }
        }
        return sb.toString();
    }

    /** 30 freedom-learning orders over the free camp's homework: 22 new, 3 tutoring and 3 done by coach 10001, 2 taken by 10002. */
    private void genFreedom() {
        JsonObject camp = null;
        for (JsonObject c : camps) if (i(c, "freedom") == 1) camp = c;
        if (camp == null) return;
        List<JsonObject> hs = hws(camp);
        List<String> texts = strs(arr(seed, "commentTexts"));
        for (int k = 0; k < 30; k++) {
            JsonObject st = students.get((k * 7) % students.size());
            String time = at(-(k % 6), 8 + k % 12, (k * 17) % 60);
            JsonObject s = newSub(hs.get(k % hs.size()), st, time, k % 3);
            int state = k < 22 ? 0 : k < 28 ? (k < 25 ? 1 : 2) : 1;
            int coach = k < 22 ? 0 : k < 28 ? 10001 : 10002;
            JsonObject f = o("messageId", 9001 + k, "sub", i(s, "id"), "state", state, "coach", coach,
                    "isAgain", k == 24 ? 1 : 0, "time", time);
            f.add("neglect", new JsonArray());
            if (k == 3) f.getAsJsonArray("neglect").add(10001);
            if (state == 2) correct(s, coach, k % 2, 4.5, seededGroups(s, k, texts.get(k % 4), at(0, 7, k)), at(0, 7, k));
            freedom.add(f);
        }
    }

    private void genMessages() {
        List<JsonObject> pending = new ArrayList<>();
        for (JsonObject s : subs) if (i(s, "camp") == 101 && i(s, "isComments") == 0) pending.add(s);
        JsonArray kinds = arr(seed, "messages");
        int rid = 9501;
        for (int i = 0; i < 26; i++) {
            JsonArray kd = kinds.get(i % kinds.size()).getAsJsonArray();
            int type = kd.get(0).getAsInt();
            String text = kd.get(2).getAsString();
            JsonObject m = o("recordId", rid++, "coach", 10001, "type", type, "typeName", kd.get(1).getAsString(),
                    "time", fmt(System.currentTimeMillis() - i * 7 * HOUR - 20 * MIN, "yyyy-MM-dd HH:mm"),
                    "read", i < 6 ? 0 : 1);
            JsonObject s = null;
            if (type == 13) {
                int idx = i / kinds.size();
                JsonObject f = freedom.get(idx == 0 ? 0 : idx == 1 ? 28 : idx);
                m.addProperty("messageId", i(f, "messageId"));
                s = sub.get(i(f, "sub"));
            } else if (type == 2 && !pending.isEmpty()) {
                s = pending.get((i / kinds.size()) % pending.size());
                m.addProperty("sub", i(s, "id"));
            }
            if (s != null) {
                text = text.replace("{name}", s(student.get(i(s, "userId")), "name"))
                        .replace("{hw}", s(hw.get(i(s, "hw")), "title"));
            }
            m.addProperty("content", text.replace("{camp}", "HRBP实战训练营"));
            messages.add(m);
        }
        messages.add(o("recordId", rid++, "coach", 10002, "type", 1, "typeName", "系统消息",
                "content", "欢迎使用COE教练端，请完善您的个人资料。", "time", at(-1, 9, 0), "read", 0));
    }

    private void genReviews() {
        List<String> texts = strs(arr(seed, "reviewTexts"));
        for (int r = 0; r < 25; r++) {
            int coach = r < 23 ? 10001 : 10002;
            int campId = coach == 10002 ? 105 : r % 3 == 2 ? 102 : 101;
            List<JsonObject> mem = members.get(campId);
            int uid = i(mem.get(r % mem.size()), "userId", 0);
            JsonObject done = null;
            for (JsonObject s : subs) {
                if (i(s, "camp") == campId && i(s, "userId") == uid && i(s, "isComments") == 1) {
                    done = s;
                    break;
                }
            }
            reviews.add(o("coach", coach, "camp", campId, "userId", uid, "content", texts.get(r % texts.size()),
                    "score", 5.0 - (r % 4) * 0.5, "time", at(-r, 20, 15), "sub", done == null ? null : i(done, "id")));
        }
    }

    // ================================================================== lookups and formatting

    private String at(int day, int h, int m) {
        return fmt(today + day * DAY + h * HOUR + m * MIN, "yyyy-MM-dd HH:mm");
    }

    private String date(int day) {
        return fmt(today + day * DAY, "yyyy-MM-dd");
    }

    private static String fmt(long t, String p) {
        return new SimpleDateFormat(p).format(t);
    }

    private static String now() {
        return fmt(System.currentTimeMillis(), "yyyy-MM-dd HH:mm");
    }

    /** Milliseconds of "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; -1 if absent or unreadable. */
    private static long ms(String s) {
        if (s == null) return -1;
        for (String p : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat f = new SimpleDateFormat(p);
                f.setLenient(false);
                return f.parse(s.trim()).getTime();
            } catch (ParseException ignored) {
            }
        }
        return -1;
    }

    private static String hms(int sec) {
        return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
    }

    private static String mmss(int sec) {
        return String.format("%02d:%02d", sec / 60, sec % 60);
    }

    private static String one(double v) {
        return String.format("%.1f", v);
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static String label(int great) {
        return great == 1 ? "优秀" : great == 2 ? "需重做" : great == 3 ? "收藏级" : great == 0 ? "合格" : "";
    }

    JsonObject coach(int id) {
        for (JsonObject c : coaches) if (i(c, "userId") == id) return c;
        return null;
    }

    JsonObject coachByPhone(String phone) {
        for (JsonObject c : coaches) if (s(c, "phone", "").equals(phone)) return c;
        return null;
    }

    JsonObject coachByUnion(String unionId) {
        for (JsonObject c : coaches) if (unionId != null && unionId.equals(s(c, "unionId"))) return c;
        return null;
    }

    JsonObject newCoach(String phone, String name, String head) {
        int id = 10001;
        for (JsonObject c : coaches) id = Math.max(id, i(c, "userId") + 1);
        JsonObject c = o("userId", id, "phone", phone, "realName", name, "sex", "1",
                "head", head == null || head.isEmpty() ? "@/img/coach_default.png" : head, "cityName", "",
                "declaration", "", "targetAuth", 0, "registerTime", now());
        coaches.add(c);
        return c;
    }

    private String coachName(int id) {
        JsonObject c = coach(id);
        return c == null ? "" : s(c, "realName", "");
    }

    private static int me(CoachServer.Req r) {
        return i(r.coach, "userId");
    }

    private JsonObject camp(int campId) {
        for (JsonObject c : camps) if (i(c, "campId") == campId) return c;
        throw err("训练营不存在");
    }

    private JsonObject campByLog(int logId) {
        for (JsonObject c : camps) if (i(c, "campLogId") == logId) return c;
        throw err("工作坊不存在");
    }

    private List<JsonObject> myCamps(CoachServer.Req r, boolean publishedOnly) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject c : camps) {
            if (i(c, "coach") == me(r) && (!publishedOnly || i(c, "published") == 1)) l.add(c);
        }
        return l;
    }

    private List<JsonObject> members(JsonObject camp) {
        List<JsonObject> l = members.get(i(camp, "campId"));
        return l == null ? new ArrayList<JsonObject>() : l;
    }

    private JsonObject member(JsonObject camp, int userId) {
        for (JsonObject m : members(camp)) if (i(m, "userId") == userId) return m;
        throw err("该学员不在本营");
    }

    private JsonObject stu(int id) {
        JsonObject s = student.get(id);
        if (s == null) throw err("学员不存在");
        return s;
    }

    private static List<JsonObject> tasks(JsonObject camp) {
        return objs(arr(camp, "tasks"));
    }

    private static List<JsonObject> allHws(JsonObject top) {
        List<JsonObject> l = objs(arr(top, "hw"));
        for (JsonObject s : objs(arr(top, "subs"))) l.addAll(objs(arr(s, "hw")));
        return l;
    }

    private static List<JsonObject> hws(JsonObject camp) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : tasks(camp)) l.addAll(allHws(t));
        return l;
    }

    private List<JsonObject> openHws(JsonObject camp) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject t : tasks(camp)) if (i(t, "unlock") == 1) l.addAll(allHws(t));
        return l;
    }

    private JsonObject hwOf(int id) {
        JsonObject h = hw.get(id);
        if (h == null) throw err("作业不存在");
        return h;
    }

    private JsonObject subOf(int hwId, int userId) {
        for (JsonObject s : subs) if (i(s, "hw") == hwId && i(s, "userId") == userId) return s;
        return null;
    }

    private List<JsonObject> subsOf(String key, int value) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : subs) if (i(s, key) == value) l.add(s);
        return l;
    }

    private JsonObject subById(int id) {
        JsonObject s = sub.get(id);
        if (s == null) throw err("作业不存在");
        return s;
    }

    private static boolean corrected(JsonObject s) {
        return i(s, "isComments") == 1;
    }

    private static boolean good(JsonObject s) {
        int g = i(s, "great", -1);
        return g == 1 || g == 3;
    }

    private int state(JsonObject camp) {
        long now = System.currentTimeMillis();
        long st = ms(s(camp, "startTime")), en = ms(s(camp, "endTime"));
        if (st < 0 || now < st) return 2;
        return en >= 0 && now > en ? 3 : 1;
    }

    private static int campStatus(JsonObject camp) {
        if (i(camp, "published") == 1) return 1;
        return camp.has("startTime") && camp.has("endTime") ? 4 : 6;
    }

    /** Study progress (0–100) of member j on the camp's video v. */
    private static int progress(int j, int v, boolean open) {
        return open ? 20 + (j * 13 + v * 29) % 81 : 0;
    }

    private int courseSeconds(int courseId) {
        int t = 0;
        for (JsonObject s : section.values()) if (i(s, "course") == courseId) t += i(s, "sec");
        return t;
    }

    /** {video, open} pairs of a camp, in task order. */
    private List<Object[]> campVideos(JsonObject camp) {
        List<Object[]> l = new ArrayList<>();
        for (JsonObject t : tasks(camp)) {
            boolean open = i(t, "unlock") == 1;
            for (JsonObject v : objs(arr(t, "videos"))) l.add(new Object[]{v, open});
            for (JsonObject s : objs(arr(t, "subs"))) for (JsonObject v : objs(arr(s, "videos"))) l.add(new Object[]{v, open});
        }
        return l;
    }

    private int studySeconds(JsonObject camp, int j) {
        List<Object[]> vs = campVideos(camp);
        int t = 0;
        for (int v = 0; v < vs.size(); v++) {
            t += courseSeconds(i((JsonObject) vs.get(v)[0], "course", 0)) * progress(j, v, (Boolean) vs.get(v)[1]) / 100;
        }
        return t;
    }

    private double average(List<JsonObject> l) {
        double sum = 0;
        int n = 0;
        for (JsonObject s : l) {
            if (corrected(s)) {
                sum += d(s, "score", 0);
                n++;
            }
        }
        return n == 0 ? 0 : Math.round(sum / n * 10) / 10.0;
    }

    private List<JsonObject> subsOfMember(JsonObject camp, int userId) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject s : subs) if (i(s, "camp") == i(camp, "campId", -1) && i(s, "userId") == userId) l.add(s);
        return l;
    }

    private static int count(List<JsonObject> l, boolean goodOnly) {
        int n = 0;
        for (JsonObject s : l) if (!goodOnly || good(s)) n++;
        return n;
    }

    /** A BaseListResult page; without currentPage the whole list is one page. */
    private static JsonObject page(CoachServer.Req r, List<JsonObject> rows) {
        int total = rows.size();
        boolean paged = r.body.has("currentPage");
        int cur = paged ? Math.max(1, r.i("currentPage", 1)) : 1;
        int size = paged ? Math.max(1, r.i("pageSize", 20)) : Math.max(1, total);
        int pages = (total + size - 1) / size;
        int from = Math.min(total, (cur - 1) * size), to = Math.min(total, from + size);
        return o("total", total, "pageSize", size, "pages", pages, "currentPage", cur, "isFirstPage", cur == 1,
                "isLastPage", cur >= pages, "list", a(rows.subList(from, to)));
    }

    // ================================================================== views

    JsonObject userJson(JsonObject c, String token) {
        String phone = s(c, "phone"), name = s(c, "realName", ""), head = s(c, "head");
        int unread = 0;
        for (JsonObject m : messages) if (i(m, "coach") == i(c, "userId") && i(m, "read") == 0) unread++;
        int id = i(c, "userId");
        return o("userId", id, "id", String.valueOf(id), "coachUserId", String.valueOf(id), "token", token,
                "realName", name, "name", name, "nickName", name, "username", phone, "cellphone", phone, "coachCellphone", phone,
                "telphone", phone, "headImgUrl", head, "headPortrait", head, "head", head, "sex", s(c, "sex", "1"),
                "unionId", s(c, "unionId"), "cityName", s(c, "cityName", ""), "declaration", s(c, "declaration", ""),
                "type", 2, "status", 1, "coachStatus", 1, "targetAuth", i(c, "targetAuth"),
                "targetCount", planning(id, null).get(0).size(), "messageCount", unread,
                "registerTime", s(c, "registerTime", "2023-03-01 10:00"), "isPerfect", 1, "isPush", 1, "ymToken", "");
    }

    private JsonObject hryCamp(JsonObject camp) {
        List<JsonObject> mem = members(camp);
        List<JsonObject> cs = subsOf("camp", i(camp, "campId"));
        List<JsonObject> tks = tasks(camp);
        int open = 0;
        for (JsonObject t : tks) open += i(t, "unlock");
        List<Object[]> vs = campVideos(camp);
        double prog = 0;
        int greatStudents = 0, certs = 0;
        for (JsonObject m : mem) {
            int j = i(m, "j");
            for (int v = 0; v < vs.size(); v++) prog += progress(j, v, (Boolean) vs.get(v)[1]);
            if (count(subsOfMember(camp, i(m, "userId")), true) > 0) greatStudents++;
            if (i(m, "cert") >= 2) certs++;
        }
        int expected = mem.size() * openHws(camp).size();
        boolean pub = i(camp, "published") == 1;
        return o("campId", pub ? i(camp, "campId") : null, "campLogId", i(camp, "campLogId"),
                "userId", i(camp, "coach"), "campName", s(camp, "name"), "campImage", s(camp, "img"),
                "campSummary", s(camp, "summary"), "campStartTime", nz(s(camp, "startTime")),
                "campEndTime", nz(s(camp, "endTime")), "state", state(camp), "campStatus", campStatus(camp),
                "star", s(camp, "star"), "campStudentNumber", mem.size(),
                "progress", open + "/" + tks.size(),
                "studyRate", mem.isEmpty() || vs.isEmpty() ? 0.0 : prog / (mem.size() * vs.size()) / 100.0,
                "homeworkRatio", expected == 0 ? 0.0 : cs.size() / (double) expected,
                "greatStudent", String.valueOf(greatStudents), "certificateCount", String.valueOf(certs),
                "countHomework", hws(camp).size(), "commitHomework", cs.size(), "greatHomework", count(cs, true),
                "campCoach", coachName(i(camp, "coach")), "campPrice", Double.parseDouble(s(camp, "price", "0")));
    }

    private JsonObject campLog(JsonObject camp) {
        boolean pub = i(camp, "published") == 1;
        return o("campId", pub ? String.valueOf(i(camp, "campId")) : "", "campLogId", String.valueOf(i(camp, "campLogId")),
                "state", state(camp), "campName", s(camp, "name"), "campCategory", i(camp, "cat", 1),
                "assistantName", s(camp, "assistant"), "campImage", s(camp, "img"), "campCoach", coachName(i(camp, "coach")), "campStatus", String.valueOf(campStatus(camp)),
                "campSummary", s(camp, "summary"), "userId", String.valueOf(i(camp, "coach")),
                "studentCount", String.valueOf(members(camp).size()), "countHomework", String.valueOf(hws(camp).size()),
                "campStartTime", s(camp, "startTime"), "campEndTime", s(camp, "endTime"),
                "campPrice", s(camp, "price"), "isSummary", i(camp, "isSummary"));
    }

    private JsonObject taskLog(JsonObject camp, JsonObject t) {
        boolean pub = i(camp, "published") == 1;
        return o("campTaskId", String.valueOf(i(t, "id")), "campLogId", String.valueOf(i(camp, "campLogId")), "campId", pub ? String.valueOf(i(camp, "campId")) : null,
                "taskContent", s(t, "name"), "campDetailName", s(t, "name"), "unlockType", unlockOf(t),
                "taskTime", s(t, "taskTime"), "commitTime", s(t, "commitTime"), "commentsTime", s(t, "commentsTime"),
                "sort", String.valueOf(i(t, "sort", 1)));
    }

    /** A sub-task is unlocked with its parent. */
    private int unlockOf(JsonObject t) {
        int parent = i(t, "parent");
        return parent == 0 ? i(t, "unlock") : i(task.get(parent), "unlock", 0);
    }

    private JsonObject taskParts(JsonObject camp, JsonObject t, JsonObject into) {
        String cid = String.valueOf(i(camp, "campId")), lid = String.valueOf(i(camp, "campLogId"));
        boolean pub = i(camp, "published") == 1;
        int unlock = unlockOf(t);
        JsonArray videos = new JsonArray(), tpls = new JsonArray(), infos = new JsonArray();
        int k = 1;
        for (JsonObject v : objs(arr(t, "videos"))) {
            videos.add(o("campDetailLogId", String.valueOf(i(v, "logId")), "campDetailId", String.valueOf(i(v, "id")),
                    "campDetailName", s(v, "name"), "videoId", "vid-" + i(v, "course"), "campLogId", lid, "campId", cid,
                    "campTaskId", String.valueOf(i(t, "id")), "sort", String.valueOf(k++), "unlockType", unlock));
        }
        List<JsonObject> hs = objs(arr(t, "hw"));
        for (JsonObject tp : objs(arr(t, "tpl"))) {
            tpls.add(o("homeworkId", hs.isEmpty() ? "" : String.valueOf(i(hs.get(0), "id", 0)),
                    "templateName", s(tp, "name"), "templateUrl", s(tp, "url")));
        }
        JsonObject firstTpl = objs(arr(t, "tpl")).isEmpty() ? null : objs(arr(t, "tpl")).get(0);
        for (JsonObject h : hs) {
            infos.add(o("homeworkId", String.valueOf(i(h, "id")), "homeworkContent", s(h, "content"),
                    "campTaskId", String.valueOf(i(t, "id")), "campId", pub ? cid : "", "campLogId", lid,
                    "sort", String.valueOf(i(h, "sort", 1)), "beginTime", s(t, "taskTime"), "endTime", s(t, "commitTime"),
                    "commitHomework", String.valueOf(subsOf("hw", i(h, "id")).size()),
                    "homeworkTemplateUrl", firstTpl == null ? "" : s(firstTpl, "url"),
                    "homeworkTemplateName", firstTpl == null ? "" : s(firstTpl, "name")));
        }
        into.add("task", taskLog(camp, t));
        into.add("campDetailLog", videos);
        into.add("homeworkTemplateList", tpls);
        into.add("homeworkInfoList", infos);
        return into;
    }

    private JsonObject campPlan(JsonObject camp) {
        int cid = i(camp, "campId"), lid = i(camp, "campLogId");
        JsonArray list = new JsonArray();
        for (JsonObject t : tasks(camp)) {
            JsonObject tl = taskParts(camp, t, new JsonObject());
            JsonArray tools = new JsonArray(), ware = new JsonArray(), vo = new JsonArray();
            int k = 1;
            for (JsonObject tt : objs(arr(t, "tools"))) {
                tools.add(o("connectId", i(tt, "id"), "sign", s(tt, "sign"), "title", s(tt, "title"), "content", s(tt, "title"),
                        "campId", cid, "campLogId", lid, "sort", String.valueOf(k++), "homeworkId", 0));
            }
            k = 1;
            for (JsonObject w : objs(arr(t, "ware"))) {
                ware.add(o("coursewareId", i(w, "id"), "coursewareName", s(w, "name"), "coursewareUrl", s(w, "url"), "sourceUrl", s(w, "url"),
                        "campId", cid, "campLogId", lid, "campTaskId", i(t, "id"), "sort", String.valueOf(k++)));
            }
            for (JsonObject s : objs(arr(t, "subs"))) vo.add(taskParts(camp, s, new JsonObject()));
            tl.add("connectInfoList", tools);
            tl.add("coursewareList", ware);
            tl.add("voList", vo);
            list.add(tl);
        }
        return o("campLog", campLog(camp), "taskList", list);
    }

    /** HomeworkList row: one homework's counts in its camp. */
    private JsonObject hwStat(JsonObject h) {
        JsonObject camp = camp(i(h, "camp"));
        List<JsonObject> hs = subsOf("hw", i(h, "id"));
        int pending = 0;
        for (JsonObject s : hs) if (!corrected(s)) pending++;
        return o("campId", i(camp, "campId"), "homeworkId", i(h, "id"), "homeworkName", s(h, "title"),
                "homeworkContent", s(h, "content"), "sort", i(h, "sort", 1), "commitHomework", hs.size(),
                "unCommitHomework", Math.max(0, members(camp).size() - hs.size()), "unCommentCount", pending, "del", 0);
    }

    /** HomeworkList / MList row: one student's submission of one homework. */
    private JsonObject stuHw(JsonObject h, JsonObject s, int userId) {
        JsonObject r = o("homeworkId", i(h, "id"), "campId", i(h, "camp"), "sort", i(h, "sort", 1),
                "homeworkContent", s(h, "content"), "userId", userId, "del", s == null ? 1 : 0,
                "homeworkName", s == null ? s(h, "title") : s(s, "name"), "campHomeworkId", s == null ? 0 : i(s, "id"),
                "homeworkUrl", s == null ? "" : s(s, "url"), "homeworkCommitTime", s == null ? "" : s(s, "time"),
                "isComments", s == null ? 0 : i(s, "isComments"), "comments", s == null ? "" : s(s, "comments", ""),
                "commentsTime", s == null ? "" : s(s, "commentsTime", ""), "homeworkIsGreat", s == null ? -1 : i(s, "great", -1),
                "campHomeworkScore", s == null ? 0 : d(s, "score", 0), "commitHomework", s == null ? 0 : 1,
                "unCommitHomework", s == null ? 1 : 0, "unCommentCount", s != null && !corrected(s) ? 1 : 0);
        return r;
    }

    /** A HryHomeworkStatistics row for a submission. */
    private JsonObject subStat(JsonObject s) {
        JsonObject st = student.get(i(s, "userId"));
        JsonObject camp = camp(i(s, "camp"));
        return o("campId", i(camp, "campId"), "campName", s(camp, "name"), "userId", i(s, "userId"),
                "campStudentName", s(st, "name"), "headImgUrl", s(st, "head"), "homework_id", i(s, "hw"),
                "homeworkName", s(s, "name"), "homeworkUrl", s(s, "url"), "homeworkCommitTime", s(s, "time"),
                "campHomeworkScore", one(d(s, "score", 0)), "homeworkIsGreat", label(i(s, "great", -1)),
                "cTime", s(s, "commentsTime", ""), "cumulativeTime", "0", "duration", "0");
    }

    private JsonObject commitRow(JsonObject s, int taskId) {
        JsonObject st = student.get(i(s, "userId"));
        return o("userId", i(s, "userId"), "campHomeworkId", i(s, "id"), "del", 0, "homeworkIsGreat", i(s, "great", -1),
                "campHomeworkScore", d(s, "score", 0), "campStudentName", s(st, "name"), "touxiang", s(st, "head"),
                "homeworkName", s(s, "name"), "homeworkUrl", s(s, "url"), "homeworkCommitTime", s(s, "time"),
                "campTaskId", taskId);
    }

    private JsonObject voice(JsonObject v) {
        JsonObject c = v.deepCopy();
        c.remove("playing");
        c.remove("position");
        return c;
    }

    private JsonObject homeworkJson(JsonObject s) {
        int id = i(s, "id");
        return o("campHomeworkId", id, "campId", i(s, "camp"), "campStudentId", i(s, "userId"),
                "userId", i(s, "userId"), "homeworkId", i(s, "hw"), "homeworkName", s(s, "name"),
                "homeworkUrl", s(s, "url"), "createTime", s(s, "time"), "homeworkCommitTime", s(s, "time"),
                "ossObjectName", s(s, "url").substring(s(s, "url").lastIndexOf('/') + 1),
                "commentsTime", s(s, "commentsTime", ""), "isComments", i(s, "isComments"),
                "comments", s(s, "comments", ""), "campHomeworkScore", d(s, "score", 0), "homeworkIsGreat", i(s, "great", -1));
    }

    /** Whether this coach marked the order as not interesting; every order holds its own list. */
    private static boolean neglected(JsonObject f, int me) {
        for (JsonElement e : arr(f, "neglect")) if (e.getAsInt() == me) return true;
        return false;
    }

    private JsonObject freedomJson(JsonObject f, int me) {
        JsonObject s = sub.get(i(f, "sub"));
        JsonObject st = student.get(i(s, "userId"));
        JsonObject h = hw.get(i(s, "hw"));
        JsonObject camp = camp(i(s, "camp"));
        boolean neglected = neglected(f, me);
        int state = i(f, "state");
        return o("messageId", i(f, "messageId"), "messageType", 13, "messageTypeName", "抢单消息",
                "userId", i(st, "userId"), "headImgUrl", s(st, "head"), "createTime", s(f, "time"),
                "content", "学员" + s(st, "name") + "提交了新作业", "campStudentName", s(st, "name"), "studentName", s(st, "name"),
                "campHomeworkId", i(s, "id"), "neglect", neglected ? 1 : 0, "isRead", 0, "isFinish", state == 2 ? 1 : 0,
                "homeworkUrl", s(s, "url"), "campId", i(camp, "campId"), "campName", s(camp, "name"),
                "isAgain", i(f, "isAgain"), "homeworkType", s(h, "type", ""), "homeworkContent", s(h, "content"),
                "homeworkName", s(s, "name"), "isOver", state >= 1 && i(f, "coach") != me ? 1 : 0);
    }

    private JsonObject messageJson(JsonObject m, int me) {
        JsonObject r;
        if (m.has("messageId")) {
            r = freedomJson(freedom(i(m, "messageId")), me);
        } else if (m.has("sub")) {
            JsonObject s = sub.get(i(m, "sub"));
            JsonObject st = student.get(i(s, "userId"));
            JsonObject camp = camp(i(s, "camp"));
            r = o("campHomeworkId", i(s, "id"), "campStudentName", s(st, "name"), "studentName", s(st, "name"),
                    "userId", i(st, "userId"), "headImgUrl", s(st, "head"), "campId", i(camp, "campId"),
                    "campName", s(camp, "name"), "homeworkName", s(s, "name"), "homeworkUrl", s(s, "url"));
        } else {
            r = new JsonObject();
        }
        put(r, "messageRecordId", i(m, "recordId"));
        put(r, "messageType", i(m, "type", 1));
        put(r, "messageTypeName", s(m, "typeName"));
        put(r, "content", s(m, "content"));
        put(r, "createTime", s(m, "time"));
        put(r, "isRead", i(m, "read"));
        if (!r.has("homeworkType")) r.addProperty("homeworkType", "");
        return r;
    }

    private JsonObject freedom(int messageId) {
        for (JsonObject f : freedom) if (i(f, "messageId") == messageId) return f;
        throw err("任务不存在");
    }

    private JsonObject courseRow(JsonObject c, int me) {
        int id = i(c, "id");
        int total = 0, seen = 0, n = 0;
        for (JsonObject s : section.values()) {
            if (i(s, "course") != id) continue;
            n++;
            total += i(s, "sec");
            Integer p = positions.get(me + ":" + i(s, "detailId"));
            if (p != null) seen += Math.min(p, i(s, "sec"));
        }
        double price = d(c, "price", 0);
        return o("id", id, "audiototalId", id, "totalId", id, "courseType", i(c, "type", 1), "type", i(c, "type", 1),
                "audioName", s(c, "name"), "teacherName", s(c, "teacher"), "creater", s(c, "teacher"),
                "image", s(c, "img"), "introduction", s(c, "intro"), "details", s(c, "details"), "totalSecond", total,
                "classhour", n, "progress", total == 0 ? 0f : (float) seen / total, "buynum", i(c, "buynum"),
                "click", i(c, "click"), "price", price, "hPrice", price * 2, "status", 1, "studyType", 2, "isVip", 0,
                "validDay", 365, "createTime", at(-90, 10, 0));
    }

    private JsonObject chapterJson(JsonObject s, JsonObject c) {
        int sec = i(s, "sec");
        return o("audiototalId", i(s, "course"), "chapterName", s(s, "name"), "coverUrl", s(c, "img"),
                "createTime", at(-90, 10, 0), "creater", s(c, "teacher"), "del", false, "description", "",
                "detailId", i(s, "detailId"), "duration", String.valueOf(sec), "durationFormat", mmss(sec), "isEncrypt", 0,
                "num", String.valueOf(i(s, "sort", 1)), "pId", i(s, "pId"),
                "sort", i(s, "sort", 1), "status", "1", "updateTime", at(-30, 10, 0), "videoId", "vid-" + i(s, "detailId"), "fileName", s(s, "fileName"), "fileUrl", s(s, "fileUrl"), "isPreview", 1);
    }

    private JsonObject courseOf(int id) {
        JsonObject c = course.get(id);
        if (c == null) throw err("课程不存在");
        return c;
    }

    private List<JsonObject> sectionsOf(JsonObject c) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : objs(arr(c, "groups"))) l.addAll(objs(arr(g, "items")));
        return l;
    }

    // ------------------------------------------------------------------ career views

    private JsonObject careerOf(int userId) {
        stu(userId);
        return career.get(userId);
    }

    private String postName(String postId, String def) {
        for (JsonElement e : arr(seed, "posts")) {
            if (e.getAsJsonArray().get(0).getAsString().equals(postId)) return e.getAsJsonArray().get(1).getAsString();
        }
        return def;
    }

    private JsonObject careerBean(int userId) {
        JsonObject st = stu(userId), c = careerOf(userId);
        JsonObject b = c.deepCopy();
        int i = i(st, "idx");
        for (Map.Entry<String, JsonElement> e : o("userId", userId, "username", s(st, "name"), "headImgUrl", s(st, "head"),
                "cityName", s(st, "city"), "education", s(st, "education"), "worksIndustry", s(st, "industry"),
                "worksIndustryIds", String.valueOf(1 + i % 6), "experience", 1 + i % 4, "experienceName", s(st, "experience"),
                "companyScaleId", 1 + i % 4, "companyScaleName", s(st, "scale"), "presentId", String.valueOf(10 + i % 6),
                "presentPost", s(st, "post"), "oneId", "", "onePost", "", "oneSalary", "",
                "resumeOssName", "resume_" + userId + ".pdf", "superResumeOssName", "super_resume_" + userId + ".pdf",
                "titleEvaluation", "人格与HR职业匹配", "titleEq", "情商测评", "titleMajor", "专业水平评估").entrySet()) {
            b.add(e.getKey(), e.getValue());
        }
        return b;
    }

    /** Planning statistics of the coach's students: lists 0 未规划, 1 已规划, 2 未完成 (campId null = all camps). */
    private List<List<JsonObject>> planning(int coach, String campId) {
        List<List<JsonObject>> out = new ArrayList<>();
        for (int k = 0; k < 3; k++) out.add(new ArrayList<JsonObject>());
        Map<Integer, JsonObject> seen = new LinkedHashMap<>();
        for (JsonObject camp : camps) {
            if (i(camp, "coach") != coach || i(camp, "published") == 0) continue;
            if (campId != null && !campId.equals(String.valueOf(i(camp, "campId")))) continue;
            for (JsonObject m : members(camp)) {
                int uid = i(m, "userId");
                if (seen.containsKey(uid)) continue;
                seen.put(uid, camp);
                JsonObject c = career.get(uid);
                int k = i(c, "isTarget") == 0 ? 2 : s(c, "studySuggestions", "").isEmpty() && s(c, "developmentSuggestions", "").isEmpty() ? 0 : 1;
                out.get(k).add(linkRow(student.get(uid), "", camp));
            }
        }
        return out;
    }

    private boolean done(String sign, int connectId, JsonObject st) {
        JsonObject c = career.get(i(st, "userId"));
        switch (sign) {
            case "target":
            case "target_evaluation":
                return i(c, "isTarget") == 1;
            case "resume":
                return !s(c, "resumeUrl", "").isEmpty();
            case "super_resume":
                return !s(c, "superResumeUrl", "").isEmpty();
            case "eq_evaluation":
                return i(c, "eqEvaluation") == 1;
            case "major_evaluation":
                return i(c, "majorEvaluation") == 1;
            case "personality_evaluation":
                return i(c, "hREvaluation") == 1;
            default:
                return (i(st, "idx") * 7 + connectId) % 4 != 0;
        }
    }

    /** CommonLinkBean row of a student. */
    private JsonObject linkRow(JsonObject st, String sign, JsonObject camp) {
        int uid = i(st, "userId"), i = i(st, "idx");
        JsonObject c = career.get(uid);
        JsonArray scores = new JsonArray();
        if ("eq_evaluation".equals(sign)) {
            for (int k = 0; k < EQ.length; k++) scores.add(o("name", EQ[k], "score", String.valueOf(60 + (i * 11 + k * 7) % 36)));
        } else if ("major_evaluation".equals(sign)) {
            JsonArray radar = arr(obj(seed, "major"), "radar");
            for (int k = 0; k < radar.size(); k++) {
                scores.add(o("name", radar.get(k).getAsJsonArray().get(0).getAsString(), "score", one(5 + (i * 3 + k * 5) % 45 / 10.0)));
            }
        } else if ("personality_evaluation".equals(sign)) {
            for (int k = 0; k < NINE.length; k++) scores.add(o("name", NINE[k], "score", String.valueOf(6 + (i * (k + 3)) % 14)));
        }
        String resumeName = s(c, "resumeName"), resumeUrl = s(c, "resumeUrl"), resumeSize = s(c, "resumeSize");
        if ("super_resume".equals(sign)) {
            resumeName = s(c, "superResumeName");
            resumeSize = s(c, "superResumeSize");
        } else if ("document_upload".equals(sign)) {
            resumeName = "面谈记录-" + s(st, "name") + ".docx";
            resumeUrl = "@/files/talk_record_" + uid + ".docx";
            resumeSize = (40 + i) + "KB";
        }
        int target = i(c, "isTarget");
        return o("userId", uid, "username", s(st, "name"), "cellphone", s(st, "phone"), "headImgUrl", s(st, "head"),
                "cityName", s(st, "city"), "companyScaleName", s(st, "scale"), "dream", s(c, "dream"),
                "education", s(st, "education"), "experience", s(st, "experience"), "percentage", s(c, "percentage"),
                "presentPost", s(st, "post"), "presentSalary", s(c, "presentSalary"), "threePost", s(c, "threePost"),
                "threeSalary", s(c, "threeSalary"), "worksIndustry", s(st, "industry"), "target50", s(c, "target50"),
                "targetObstacle", s(c, "targetObstacle"), "targetPostName", s(c, "threePost"),
                "studyPercentage", String.valueOf(30 + (i * 9) % 70), "connectPercentage", String.valueOf(40 + (i * 13) % 60),
                "completePercentage", String.valueOf(50 + (i * 7) % 50), "eqScore", String.valueOf(65 + (i * 11) % 30),
                "majorScore", one(5 + (i * 3) % 45 / 10.0), "fraction", String.valueOf(12 + i % 8), "totalStar", 3.5f + (i % 4) * 0.5f,
                "summary", "课程内容很实用，希望增加更多企业案例和小组讨论。", "content", "面谈时先肯定员工的付出，再聚焦具体行为和改进计划，效果明显更好。",
                "cTime", at(-(i % 7), 19, (i * 7) % 60), "eqComplete", i(c, "eqEvaluation"), "hRComplete", i(c, "hREvaluation"),
                "majorComplete", i(c, "majorEvaluation"), "resumeComplete", s(c, "resumeUrl", "").isEmpty() ? 0 : 1,
                "targetComplete", target, "resumeUrl", resumeUrl, "superResumeUrl", s(c, "superResumeUrl"),
                "resumeName", resumeName, "resumeSize", resumeSize, "sourceType", "1",
                "sourceTypeName", camp == null ? "" : s(camp, "name"), "scoreList", scores.size() == 0 ? null : scores);
    }

    private JsonObject nine(int userId, String postId) {
        JsonObject st = stu(userId), c = careerOf(userId), t = obj(seed, "nine");
        int i = i(st, "idx");
        String post = postId == null || postId.isEmpty() ? s(c, "threePost", "") : postName(postId, "");
        if (post.isEmpty()) post = "HRBP";
        int pid = i(o("p", postId), "p", 0);
        JsonArray frac = new JsonArray(), fit = new JsonArray();
        for (JsonElement e : arr(t, "fraction")) {
            JsonArray a = e.getAsJsonArray();
            frac.add(o("type", a.get(0).getAsString(), "postName", a.get(1).getAsString(),
                    "score", String.valueOf(Math.max(0, Math.min(20, a.get(2).getAsInt() + i % 5 - 2)))));
        }
        for (JsonElement e : arr(t, "jobFit")) {
            JsonArray a = e.getAsJsonArray();
            fit.add(o("type", a.get(0).getAsString(), "postName", a.get(1).getAsString(),
                    "score", String.valueOf(Math.max(0, Math.min(100, a.get(2).getAsInt() - i % 7)))));
        }
        return o("targetPostName", post, "percentage", String.valueOf(55 + (i * 7 + pid * 11) % 40),
                "dominantPersonality", t.get("dominantPersonality").deepCopy(), "personalityAnalysis", t.get("personalityAnalysis").deepCopy(),
                "fraction", frac, "jobFit", fit, "jobFitFirst", s(t, "jobFitFirst"), "jobAdvice", t.get("jobAdvice").deepCopy(),
                "jobRecommend", t.get("jobRecommend").deepCopy());
    }

    private JsonObject eq(int userId) {
        JsonObject st = stu(userId), t = obj(seed, "eq");
        int i = i(st, "idx");
        JsonArray dims = new JsonArray(), traits = new JsonArray(), adv = new JsonArray();
        int k = 1;
        for (JsonElement e : arr(t, "dimensionAnalysis")) {
            JsonArray a = e.getAsJsonArray();
            dims.add(o("name", a.get(0).getAsString(), "grade", String.valueOf(Math.min(5, a.get(1).getAsInt() + (i + k) % 2)),
                    "score", String.valueOf(a.get(2).getAsInt() + i % 9), "details", a.get(3).getAsString(),
                    "define", a.get(4).getAsString(), "eqId", String.valueOf(k++)));
        }
        for (JsonElement e : arr(t, "traitAnalysis")) {
            JsonArray a = e.getAsJsonArray();
            traits.add(o("content", a.get(0).getAsString(), "grade", String.valueOf(Math.min(5, a.get(1).getAsInt() + i % 2)), "eqId", String.valueOf(k++)));
        }
        for (JsonElement e : arr(t, "advise")) adv.add(o("content", e.getAsString(), "eqId", String.valueOf(k++)));
        JsonObject total = obj(t, "totalScore").deepCopy();
        total.addProperty("score", String.valueOf(70 + i % 20));
        return o("swotAnalysis", t.get("swotAnalysis").deepCopy(), "totalScore", total, "dimensionAnalysis", dims,
                "traitAnalysis", traits, "advise", adv);
    }

    private JsonObject major(int userId, String postId) {
        JsonObject st = stu(userId), c = careerOf(userId), t = obj(seed, "major");
        int i = i(st, "idx");
        String target = postId == null || postId.isEmpty() ? s(c, "threePost", "") : postName(postId, "");
        if (target.isEmpty()) target = "HRBP";
        JsonArray radar = new JsonArray(), cur = new JsonArray(), tgt = new JsonArray(), each = new JsonArray();
        for (JsonElement e : arr(t, "radar")) {
            JsonArray a = e.getAsJsonArray();
            radar.add(o("name", a.get(0).getAsString(), "showValue", one(Math.max(0, a.get(1).getAsDouble() - (i % 3) * 0.5)), "hideValue", a.get(2).getAsString()));
        }
        for (JsonElement e : arr(t, "current")) {
            JsonArray a = e.getAsJsonArray();
            cur.add(o("title", a.get(0).getAsString(), "score", a.get(1).getAsString(), "percentage", a.get(2).getAsString(),
                    "content", a.get(3).getAsString(), "currentScore", one(Math.max(0, a.get(1).getAsDouble() - i % 3 * 0.4))));
        }
        for (JsonElement e : arr(t, "target")) {
            JsonArray a = e.getAsJsonArray();
            tgt.add(o("title", a.get(0).getAsString(), "score", a.get(1).getAsString(), "percentage", a.get(2).getAsString(),
                    "content", a.get(3).getAsString(), "targetScore", one(Math.min(10, a.get(1).getAsDouble() + 1 + i % 2))));
        }
        for (JsonElement e : arr(t, "each")) {
            JsonArray a = e.getAsJsonArray();
            each.add(o("name", a.get(0).getAsString(), "score", a.get(1).getAsDouble(), "content", a.get(2).getAsString()));
        }
        JsonArray tot = arr(t, "total");
        return o("currentPostName", s(stu(userId), "post"), "presentPost", s(stu(userId), "post"), "targetPostName", target,
                "advice", s(t, "advice"), "radarScore", radar,
                "currentMatching", o("currentPostName", s(stu(userId), "post"), "totalPercentage", String.valueOf(70 + i % 20), "currentList", cur),
                "targetsMatching", o("targetPostName", target, "totalPercentage", String.valueOf(60 + i % 25), "targetList", tgt),
                "totalScore", o("score", tot.get(0).getAsDouble(), "content", tot.get(1).getAsString()), "eachScore", each);
    }

    private JsonArray studyList() {
        JsonArray l = new JsonArray();
        for (JsonObject c : courses) {
            l.add(o("audioName", s(c, "name"), "teacherName", s(c, "teacher"), "courseType", String.valueOf(i(c, "type", 1)),
                    "image", s(c, "img"), "sutdyType", "2", "totalId", i(c, "id")));
        }
        return l;
    }

    // ================================================================== handlers

    void routes(Map<String, CoachServer.Api> m) {
        // ---------------------------------------------------------- me
        m.put("trainer/coach/updateUserInfo", r -> {
            String name = r.s("realName");
            if (name != null && name.trim().isEmpty()) throw err("姓名不能为空");
            if (name != null) r.coach.addProperty("realName", name.trim());
            if (r.s("sex") != null) r.coach.addProperty("sex", r.s("sex"));
            r.msg = "修改成功";
            return userJson(r.coach, r.token);
        });
        m.put("trainer/coach/updateCoachHead", r -> {
            Object[] part = CoachServer.filePart(r);
            String ext = CoachServer.ext((String) part[0]);
            String name = "head_" + me(r) + "_" + (seq++) + (ext.isEmpty() ? ".jpg" : ext);
            files.put(name, (byte[]) part[1]);
            r.coach.addProperty("head", "@/files/" + name);
            r.msg = "头像修改成功";
            return "@/files/" + name;
        });
        m.put("app/notAuth/addFeedback", r -> {
            String text = r.s("userFeedbackContent", "").trim();
            if (text.isEmpty()) throw err("请输入反馈内容");
            feedback.add(o("contact", r.s("contact"), "content", text, "time", now()));
            r.msg = "感谢您的反馈";
            return "提交成功";
        });
        m.put("trainer/coach/selectMessageList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject msg : messages) if (i(msg, "coach") == me(r)) l.add(messageJson(msg, me(r)));
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "createTime", "")).reversed());
            return page(r, l);
        });
        m.put("trainer/coach/queryMessageInfo", r -> {
            for (JsonObject msg : messages) {
                if (i(msg, "recordId") == r.i("messageRecordId", -1) && i(msg, "coach") == me(r)) {
                    msg.addProperty("read", 1);
                    return messageJson(msg, me(r));
                }
            }
            throw err("消息不存在");
        });

        // ---------------------------------------------------------- camps
        m.put("trainer/camp/selectMyTrainingCampLog", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : myCamps(r, false)) l.add(hryCamp(c));
            return page(r, l);
        });
        m.put("trainer/camp/selectCoachAchievement", r -> {
            int done = 0, pass = 0;
            String[] days = new String[7];
            for (int d = 0; d < 7; d++) days[d] = date(d - 6);
            int[] week = new int[7];
            for (JsonObject s : subs) {
                if (!corrected(s) || i(s, "coach") != me(r)) continue;
                done++;
                if (i(s, "great", -1) != 2) pass++;
                String t = s(s, "commentsTime", "");
                for (int d = 0; d < 7; d++) if (t.startsWith(days[d])) week[d]++;
            }
            JsonArray list = new JsonArray();
            for (int d = 0; d < 7; d++) list.add(o(days[d].substring(5), week[d]));
            return o("campCount", myCamps(r, false).size(), "todayCommentsCount", week[6],
                    "passRate", done == 0 ? 0 : Math.round(pass * 100f / done), "commentsCountList", list);
        });
        m.put("trainer/camp/selectCampPlanList", r -> campPlan(campByLog(r.i("campLogId", -1))));
        m.put("trainer/camp/updateCampLog", r -> {
            JsonObject camp = campByLog(r.i("campLogId", -1));
            String st = r.s("campStartTime", s(camp, "startTime")), en = r.s("campEndTime", s(camp, "endTime"));
            if ((r.s("campStartTime") != null && ms(st) < 0) || (r.s("campEndTime") != null && ms(en) < 0)) throw err("时间格式错误");
            if (st != null && en != null && ms(en) <= ms(st)) throw err("闭营时间必须晚于开营时间");
            put(camp, "startTime", st);
            put(camp, "endTime", en);
            camp.addProperty("edited", now());
            r.msg = "修改成功";
            return "修改成功";
        });
        m.put("trainer/camp/coachReless", r -> {
            JsonObject camp = campByLog(r.i("campLogId", -1));
            if (!camp.has("startTime") || !camp.has("endTime")) throw err("请先设置开营和闭营时间");
            camp.addProperty("published", 1);
            r.msg = "发布成功";
            return "发布成功";
        });
        m.put("trainer/camp/unlockCampTask", r -> {
            JsonObject t = task.get(r.i("campTaskId", -1));
            if (t == null || i(t, "parent") != 0) throw err("任务不存在");
            if (r.s("campId") != null && r.i("campId", -1) != i(t, "camp")) throw err("任务不属于该训练营");
            t.addProperty("unlock", 1);
            r.msg = "任务已开启";
            return "任务已开启";
        });
        m.put("trainer/camp/updateCampTask", r -> {
            JsonObject t = task.get(r.i("campTaskId", -1));
            if (t == null) throw err("任务不存在");
            for (String k : new String[]{"taskTime", "commitTime", "commentsTime"}) {
                String v = r.s(k);
                if (v == null || v.isEmpty()) continue;
                if (ms(v) < 0) throw err("时间格式错误");
                t.addProperty(k, v);
            }
            r.msg = "修改成功";
            return "修改成功";
        });
        m.put("trainer/camp/updateTrainingHomeworkInfo", r -> {
            JsonObject h = hwOf(r.i("homeworkId", -1));
            String text = r.s("homeworkContent", "").trim();
            if (text.isEmpty()) throw err("请输入作业要求");
            h.addProperty("content", text);
            h.addProperty("edited", now());
            r.msg = "修改成功";
            return "修改成功";
        });
        m.put("trainer/camp/campClose", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            int state = r.i("state", 0);
            if (state == 2 && r.s("preparation", "").trim().isEmpty()) throw err("请输入报备信息");
            if (state == 2) camp.addProperty("preparation", r.s("preparation"));
            camp.addProperty("closeState", state);
            r.msg = "提交成功";
            return "提交成功";
        });
        m.put("trainer/camp/addStudentSummary", r -> {
            JsonObject mem = member(camp(r.i("campId", -1)), r.i("userId", -1));
            mem.addProperty("msg", r.s("coachMessage", ""));
            r.msg = "保存成功";
            return "保存成功";
        });
        m.put("trainer/camp/addStudentCertificate", r -> {
            JsonObject mem = member(camp(r.i("campId", -1)), r.i("userId", -1));
            int type = r.i("certificateType", -1);
            if (type < 0 || type > 3) throw err("证书类型错误");
            mem.addProperty("cert", type);
            r.msg = "操作成功";
            return "操作成功";
        });
        m.put("trainer/camp/selectStudentCoachMessageList", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            String q = r.s("content", "").trim();
            List<JsonObject> l = new ArrayList<>();
            int total = openHws(camp).size();
            for (JsonObject mem : members(camp)) {
                JsonObject st = student.get(i(mem, "userId"));
                if (!q.isEmpty() && !s(st, "name").contains(q) && !s(st, "phone").contains(q)) continue;
                List<JsonObject> ss = subsOfMember(camp, i(st, "userId"));
                int j = i(mem, "j");
                l.add(o("userId", i(st, "userId"), "cellphone", s(st, "phone"), "joinTime", s(mem, "join"),
                        "studentJoinTime", s(mem, "join"), "coachMessage", s(mem, "msg", ""), "greatHomework", count(ss, true),
                        "commitHomework", ss.size(), "countHomework", total, "cumulativeTime", studySeconds(camp, j),
                        "postName", s(st, "post"), "campId", i(camp, "campId"), "campStudentName", s(st, "name"),
                        "campStudentScore", average(ss), "studyPercentage", String.valueOf(40 + (j * 13) % 61),
                        "homeworkPercentage", String.valueOf(total == 0 ? 0 : ss.size() * 100 / total), "certificateType", i(mem, "cert")));
            }
            return page(r, l);
        });
        m.put("trainer/camp/selectStudentCertificateList", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            JsonArray l = new JsonArray();
            int cid = i(camp, "campId");
            for (JsonObject mem : members(camp)) {
                int cert = i(mem, "cert"), uid = i(mem, "userId");
                for (int type = 2; type <= 3; type++) {
                    if (cert < type) continue;
                    l.add(o("campName", s(camp, "name"), "createTime", nz(s(camp, "endTime")), "type", String.valueOf(type),
                            "certificateNumber", "COE" + cid + uid + type, "certificateId", cid * 100000 + uid * 10 + type, "state", 1,
                            "certificateUrl", "@/img/cert_" + cid + "_" + uid + "_" + type + ".png", "campId", cid, "userId", uid));
                }
            }
            return l;
        });
        m.put("trainer/camp/selectCertificateCampList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject camp : myCamps(r, true)) {
                int grad = 0, great = 0, rv = 0;
                for (JsonObject mem : members(camp)) {
                    if (i(mem, "cert") >= 2) grad++;
                    if (i(mem, "cert") == 3) great++;
                }
                for (JsonObject v : reviews) if (i(v, "camp") == i(camp, "campId")) rv++;
                String n = String.valueOf(members(camp).size());
                l.add(o("campId", i(camp, "campId"), "campName", s(camp, "name"), "campImage", s(camp, "img"),
                        "studentCount", n, "campStudentNumber", n, "graduateCount", String.valueOf(grad), "grateCount", String.valueOf(great),
                        "campStartTime", nz(s(camp, "startTime")), "campEndTime", nz(s(camp, "endTime")),
                        "campCoach", coachName(me(r)), "campSummary", s(camp, "summary"), "campPrice", s(camp, "price"),
                        "state", String.valueOf(state(camp)), "campStatus", String.valueOf(campStatus(camp)),
                        "preparation", s(camp, "preparation", ""), "star", s(camp, "star", ""), "commentNumber", String.valueOf(rv),
                        "countHomework", String.valueOf(hws(camp).size()), "assistantName", s(camp, "assistant")));
            }
            return page(r, l);
        });
        m.put("trainer/coach/selectCampStudentAndCoachtList", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            JsonArray l = new JsonArray();
            JsonObject co = coach(i(camp, "coach"));
            if (co != null) l.add(o("headUrl", s(co, "head"), "rongUsername", s(co, "realName"), "userId", i(co, "userId"), "studentType", 1));
            for (JsonObject mem : members(camp)) {
                JsonObject st = student.get(i(mem, "userId"));
                l.add(o("headUrl", s(st, "head"), "rongUsername", s(st, "name"), "userId", i(st, "userId"), "studentType", 0));
            }
            return l;
        });

        // ---------------------------------------------------------- homework statistics
        m.put("trainer/camp/selectCampHomeworkCommentList", r -> campStats(r));
        m.put("trainer/camp/selectCampHomeworkCommitInfoList", r -> campStats(r));
        m.put("trainer/camp/selectCampInfo", r -> campStats(r));
        m.put("trainer/camp/selectHomeworkCommentsList", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject s : subs) if (corrected(s) && i(s, "coach") == me(r)) l.add(subStat(s));
            l.sort(Comparator.comparing((JsonObject x) -> s(x, "cTime", "")).reversed());
            return page(r, l);
        });
        m.put("trainer/camp/selectTaskHomework", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            List<JsonObject> cs = subsOf("camp", i(camp, "campId"));
            JsonArray list = new JsonArray();
            for (JsonObject t : tasks(camp)) {
                JsonArray own = new JsonArray(), children = new JsonArray();
                for (JsonObject h : objs(arr(t, "hw"))) own.add(hwStat(h));
                for (JsonObject s : objs(arr(t, "subs"))) {
                    JsonArray sh = new JsonArray();
                    for (JsonObject h : objs(arr(s, "hw"))) sh.add(hwStat(h));
                    children.add(o("sort", i(s, "sort", 1), "taskSortName", s(t, "name"), "childTaskSortName", s(s, "name"), "homeworkList", sh));
                }
                list.add(o("taskSortName", s(t, "name"), "campTaskId", i(t, "id"), "sort", i(t, "sort", 1),
                        "homeworkList", own, "childList", children));
            }
            return o("campId", i(camp, "campId"), "campName", s(camp, "name"), "campStartTime", nz(s(camp, "startTime")),
                    "campEndTime", nz(s(camp, "endTime")), "campCoach", coachName(i(camp, "coach")),
                    "studentCount", members(camp).size(), "countHomework", hws(camp).size(), "commitHomework", cs.size(),
                    "greatHomework", count(cs, true), "taskList", list);
        });
        m.put("trainer/camp/selectHomeworkCommitList", r -> {
            JsonObject h = hwOf(r.i("homeworkId", -1));
            JsonObject camp = camp(i(h, "camp"));
            JsonObject t = task.get(i(h, "task"));
            JsonArray commit = new JsonArray(), done = new JsonArray(), un = new JsonArray();
            for (JsonObject mem : members(camp)) {
                JsonObject st = student.get(i(mem, "userId"));
                JsonObject s = subOf(i(h, "id"), i(st, "userId"));
                if (s == null) {
                    un.add(o("campStudentName", s(st, "name"), "userId", i(st, "userId"), "touxiang", s(st, "head"),
                            "del", 1, "campHomeworkScore", 0));
                } else {
                    (corrected(s) ? done : commit).add(commitRow(s, i(t, "id")));
                }
            }
            return o("taskContent", s(t, "name"), "homeworkContent", s(h, "content"), "commitHomework", commit.size(),
                    "unCommitHomework", un.size(), "campTaskId", i(t, "id"), "commitList", commit, "unCommitList", un,
                    "commentsList", done);
        });
        m.put("trainer/camp/selectHomeworkCommitRecordList", r -> {
            JsonObject s = subOf(r.i("homeworkId", -1), r.i("userId", -1));
            JsonArray l = new JsonArray();
            if (s == null) return l;
            l.add(subStat(s));
            List<JsonObject> hist = objs(arr(s, "history"));
            for (int k = hist.size() - 1; k >= 0; k--) {
                JsonObject old = hist.get(k), row = subStat(s);
                row.addProperty("homeworkName", s(old, "name"));
                row.addProperty("homeworkUrl", s(old, "url"));
                row.addProperty("homeworkCommitTime", s(old, "time"));
                row.addProperty("campHomeworkScore", one(d(old, "score", 0)));
                row.addProperty("homeworkIsGreat", label(i(old, "great", -1)));
                l.add(row);
            }
            return l;
        });
        m.put("trainer/camp/selectTaskHomeworkComments", r -> taskOfStudent(r, false));
        m.put("trainer/camp/checkTaskHomeworkCommentsInfo", r -> taskOfStudent(r, true));
        m.put("trainer/camp/selectCampStudentList", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            int sort = r.i("sortType", 1);
            int total = openHws(camp).size();
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject mem : members(camp)) {
                JsonObject st = student.get(i(mem, "userId"));
                List<JsonObject> ss = subsOfMember(camp, i(st, "userId"));
                l.add(o("campId", i(camp, "campId"), "userId", i(st, "userId"), "campStudentName", s(st, "name"),
                        "headImgUrl", s(st, "head"), "joinTime", s(mem, "join"), "studentJoinTime", s(mem, "join"),
                        "commitHomework", ss.size(), "countHomework", total, "greatHomework", count(ss, true),
                        "campStudentScore", one(average(ss)), "cumulativeTime", String.valueOf(studySeconds(camp, i(mem, "j"))),
                        "duration", "0", "campName", s(camp, "name")));
            }
            String key = sort == 2 ? "greatHomework" : sort == 3 ? "commitHomework" : sort == 4 ? "campStudentScore" : "cumulativeTime";
            l.sort(Comparator.comparingDouble((JsonObject x) -> d(x, key, 0)).reversed());
            return o("list", page(r, l), "campId", i(camp, "campId"), "campName", s(camp, "name"), "studentCount", l.size());
        });
        m.put("trainer/camp/selectStudentHomeworkListByCampId", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            int uid = r.i("userId", -1);
            JsonObject mem = member(camp, uid), st = stu(uid);
            List<JsonObject> ss = subsOfMember(camp, uid);
            JsonArray list = new JsonArray();
            for (JsonObject t : tasks(camp)) {
                JsonArray own = new JsonArray(), children = new JsonArray();
                for (JsonObject h : objs(arr(t, "hw"))) own.add(stuHw(h, subOf(i(h, "id"), uid), uid));
                for (JsonObject s : objs(arr(t, "subs"))) {
                    JsonArray sh = new JsonArray();
                    for (JsonObject h : objs(arr(s, "hw"))) sh.add(stuHw(h, subOf(i(h, "id"), uid), uid));
                    children.add(o("sort", i(s, "sort", 1), "taskSortName", s(s, "name"), "childTaskSortName", s(s, "name"), "homeworkList", sh));
                }
                list.add(o("taskSortName", s(t, "name"), "sort", i(t, "sort", 1), "campTaskId", i(t, "id"),
                        "homeworkList", own, "childList", children));
            }
            return o("campId", i(camp, "campId"), "campName", s(camp, "name"), "campStartTime", nz(s(camp, "startTime")),
                    "campEndTime", nz(s(camp, "endTime")), "joinTime", s(mem, "join"), "campStudentName", s(st, "name"),
                    "campCoach", coachName(i(camp, "coach")), "campStudentScore", one(average(ss)),
                    "studentCount", members(camp).size(), "greatHomework", count(ss, true), "campStudentId", uid,
                    "certificateType", i(mem, "cert"), "userId", uid, "countHomework", hws(camp).size(),
                    "commitHomework", ss.size(), "taskList", list);
        });
        m.put("trainer/camp/selectStudentStudyList", r -> {
            JsonObject camp = camp(r.i("campId", -1));
            int uid = r.i("userId", -1);
            JsonObject mem = member(camp, uid);
            int j = i(mem, "j");
            List<Object[]> vs = campVideos(camp);
            List<JsonObject> l = new ArrayList<>();
            int studied = 0;
            for (int v = 0; v < vs.size(); v++) {
                JsonObject vd = (JsonObject) vs.get(v)[0];
                int sec = courseSeconds(i(vd, "course")), p = progress(j, v, (Boolean) vs.get(v)[1]);
                studied += sec * p / 100;
                l.add(o("videoName", s(vd, "name"), "progress", String.valueOf(p), "duration", String.valueOf(sec),
                        "cumulativeTime", String.valueOf(sec * p / 100), "campId", i(camp, "campId"), "userId", uid));
            }
            return o("campName", s(camp, "name"), "studentName", s(stu(uid), "name"), "cumulativeTime", studied,
                    "list", page(r, l));
        });
        m.put("trainer/camp/newHomeworkPush", r -> {
            JsonObject t = task.get(r.i("campTaskId", -1));
            if (t == null) throw err("任务不存在");
            List<JsonObject> hs = i(t, "parent") == 0 ? allHws(t) : objs(arr(t, "hw"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject h : hs) l.addAll(remind(h, "请尽快提交作业《" + s(h, "title") + "》", me(r)));
            r.msg = "提醒成功";
            return page(r, l);
        });
        m.put("trainer/camp/newHomeworkPushV2", r -> {
            JsonObject h = hwOf(r.i("homeworkId", -1));
            r.msg = "提醒成功";
            return page(r, remind(h, r.s("content", ""), me(r)));
        });
        m.put("trainer/camp/commentsHomework", r -> {
            JsonObject s = subById(r.i("campHomeworkId", -1));
            int great = r.i("homeworkIsGreat", -1);
            if (great < 0 || great > 3) throw err("请选择教练建议");
            JsonObject text = o("type", 1, "id", seq++, "comments", r.s("comments", ""), "campId", i(s, "camp"),
                    "homeworkId", i(s, "id"), "createTime", now());
            JsonArray groups = arr(s, "groups").deepCopy();
            JsonArray kids = new JsonArray();
            kids.add(text);
            groups.add(o("id", seq++, "campId", i(s, "camp"), "childList", kids));
            correct(s, me(r), great, r.body.has("campHomeworkScore") ? d(r.body, "campHomeworkScore", 0) : d(s, "score", 0), groups, now());
            r.msg = "批改完成";
            return subStat(s);
        });

        // ---------------------------------------------------------- correction
        m.put("trainer/homeworkComment/queryCommentInfoV2", r -> {
            JsonObject s = subById(r.i("campHomeworkId", -1));
            JsonArray list = new JsonArray();
            for (JsonObject g : objs(arr(s, "groups"))) list.add(g.deepCopy());
            return o("homework", homeworkJson(s), "list", list);
        });
        m.put("trainer/homeworkComment/add", r -> addHomework(r, false));
        m.put("trainer/freedom/add", r -> addHomework(r, true));
        m.put("trainer/homeworkComment/deleteComment", r -> {
            int id = r.i("id", -1);
            if (looseVoices.remove(id) != null) {
                r.msg = "删除成功";
                return null;
            }
            for (JsonObject s : subs) {
                JsonArray groups = arr(s, "groups");
                for (int g = 0; g < groups.size(); g++) {
                    JsonArray kids = arr(groups.get(g).getAsJsonObject(), "childList");
                    for (int k = 0; k < kids.size(); k++) {
                        if (i(kids.get(k).getAsJsonObject(), "id", 0) != id) continue;
                        kids.remove(k);
                        if (kids.size() == 0) groups.remove(g);
                        s.addProperty("comments", textOf(s));
                        r.msg = "删除成功";
                        return null;
                    }
                }
            }
            throw err("点评不存在");
        });
        m.put("trainer/homeworkComment/upload", r -> {
            Object[] part = CoachServer.filePart(r);
            byte[] bytes = (byte[]) part[1];
            String ext = CoachServer.ext((String) part[0]);
            int id = seq++;
            String name = "voice_" + id + (ext.isEmpty() ? ".mp3" : ext);
            files.put(name, bytes);
            long duration = 0;
            try {
                duration = Long.parseLong(r.query.getOrDefault("duration", "0"));
            } catch (NumberFormatException ignored) {
            }
            JsonObject v = o("type", 2, "id", id, "duration", (int) duration,
                    "durationFormat", r.query.getOrDefault("durationFormat", hms((int) (duration / 1000))),
                    "videoUrl", "@/files/" + name, "videoName", part[0], "createTime", now(), "fileSize", bytes.length, "ossName", name);
            looseVoices.put(id, v);
            r.msg = "上传成功";
            return v;
        });
        m.put("trainer/camp/templateList", r -> {
            JsonArray l = new JsonArray();
            for (JsonObject t : templates) if (i(t, "coach") == me(r)) l.add(o("id", i(t, "id"), "content", s(t, "content")));
            return l;
        });
        m.put("trainer/camp/updateTemplate", r -> {
            String text = r.s("content", "").trim();
            if (text.isEmpty()) throw err("请输入模板内容");
            JsonObject t = null;
            int id = r.i("id", 0);
            if (id > 0) {
                t = template(r, id);
                t.addProperty("content", text);
            } else {
                t = o("id", seq++, "coach", me(r), "content", text);
                templates.add(t);
            }
            r.msg = "保存成功";
            return o("id", i(t, "id"), "content", s(t, "content"));
        });
        m.put("trainer/camp/delTemplate", r -> {
            JsonObject t = template(r, r.i("id", -1));
            templates.remove(t);
            r.msg = "删除成功";
            return o("id", i(t, "id"), "content", s(t, "content"));
        });
        m.put("trainer/camp/updateSort", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject item : objs(arr(r.body, "list"))) {
                boolean fresh = i(item, "id", 0) <= 0;
                if (fresh && s(item, "content", "").trim().isEmpty()) continue;
                JsonObject t = fresh ? o("id", seq++, "coach", me(r), "content", "") : template(r, i(item, "id", -1));
                if (s(item, "content") != null && !s(item, "content").trim().isEmpty()) t.addProperty("content", s(item, "content").trim());
                if (!mine.contains(t)) mine.add(t);
            }
            for (JsonObject t : templates) if (i(t, "coach") == me(r) && !mine.contains(t)) mine.add(t);
            templates.removeAll(mine);
            templates.addAll(mine);
            r.msg = "排序成功";
            return mine.isEmpty() ? null : o("id", i(mine.get(0), "id", 0), "content", s(mine.get(0), "content"));
        });

        // ---------------------------------------------------------- freedom learning
        m.put("trainer/freedom/selectTaskCount", r -> {
            int[] n = new int[3];
            for (JsonObject f : freedom) {
                int st = i(f, "state");
                if (st == 0) n[0]++;
                else if (i(f, "coach") == me(r)) n[st]++;
            }
            int rv = 0;
            for (JsonObject v : reviews) if (i(v, "coach") == me(r)) rv++;
            return o("newTaskCount", n[0], "taskCount", n[1], "taskRecordCount", n[2], "commentsCount", rv);
        });
        m.put("trainer/freedom/selectTaskList", r -> page(r, freedomList(r, r.i("type", 0))));
        m.put("trainer/freedom/selectOrderRecord", r -> page(r, freedomList(r, 2)));
        m.put("trainer/freedom/selectMessageInfo", r -> freedomJson(freedom(r.i("messageId", -1)), me(r)));
        m.put("trainer/freedom/grabOrder", r -> {
            JsonObject f = freedom(r.i("messageId", -1));
            if (i(f, "state") != 0) {
                if (i(f, "coach") == me(r)) throw err("您已抢到该订单，请前往辅导");
                throw err("该订单已被其他教练抢走了哦~");
            }
            f.addProperty("state", 1);
            f.addProperty("coach", me(r));
            r.msg = "抢单成功";
            return freedomJson(f, me(r));
        });
        m.put("trainer/freedom/neglect", r -> {
            JsonObject f = freedom(r.i("messageId", -1));
            if (i(f, "state") != 0) throw err("该订单已被抢走");
            if (!neglected(f, me(r))) f.getAsJsonArray("neglect").add(me(r));
            r.msg = "已标记为不感兴趣";
            return null;
        });
        m.put("trainer/freedom/selectComments", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject v : reviews) {
                if (i(v, "coach") != me(r)) continue;
                JsonObject st = student.get(i(v, "userId"));
                JsonObject s = v.has("sub") ? sub.get(i(v, "sub")) : null;
                l.add(o("headImgUrl", s(st, "head"), "campName", s(camp(i(v, "camp")), "name"), "createTime", s(v, "time"),
                        "content", s == null ? s(camp(i(v, "camp")), "name") : s(s, "name"), "experience", s(st, "experience"), "sex", s(st, "sex"),
                        "regionName", s(st, "region"), "postName", s(st, "post"), "score", d(v, "score", 5),
                        "studentName", s(st, "name"), "campHomeworkId", s == null ? null : i(s, "id"),
                        "comments", s(v, "content")));
            }
            return page(r, l);
        });

        // ---------------------------------------------------------- courses
        m.put("trainer/coach/course/list", r -> {
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : courses) l.add(courseRow(c, me(r)));
            return page(r, l);
        });
        m.put("trainer/coach/course/info", r -> {
            JsonObject c = courseOf(r.i("audiototalId", -1));
            int id = i(c, "id");
            Integer last = positions.get("last:" + me(r) + ":" + id);
            JsonArray rec = new JsonArray(), imgs = new JsonArray();
            for (JsonObject other : courses) if (other != c) rec.add(courseRow(other, me(r)));
            for (int k = 1; k <= 2; k++) {
                String u = "@/img/course" + id + "_intro" + k + ".png";
                imgs.add(o("coverUrl", u, "campImageSort", k, "duration_format", "", "audiototalImgUrl", u, "campImageUrl", u));
            }
            double price = d(c, "price", 0);
            return o("id", id, "type", i(c, "type", 1), "courseType", i(c, "type", 1), "title", s(c, "name"),
                    "audioName", s(c, "name"), "url", "", "image", s(c, "img"), "creater", s(c, "teacher"),
                    "teacherName", s(c, "teacher"), "introduction", s(c, "intro"), "details", s(c, "details"),
                    "content", s(c, "details"), "createTime", at(-90, 10, 0), "updateTime", at(-30, 10, 0), "expireTime", "永久有效", "validDay", "365", "status", 1, "buynum", i(c, "buynum"), "click", i(c, "click"), "del", 0, "price", price,
                    "hPrice", price * 2, "userId", "1",
                    "audiodetailId", last != null ? last : i(sectionsOf(c).get(0), "detailId", 0),
                    "classhour", sectionsOf(c).size(), "isVip", "0", "isEffective", 1, "totalSecond", courseSeconds(id),
                    "message", "", "recommendCourseList", rec, "imgList", imgs,
                    "institutionInfoVo", o("userId", "1", "applicationName", "COE教练学院", "institutionId", "1",
                            "introduce", "专注HR专业能力提升的在线学院", "logoUrl", "@/img/logo.png", "createTime", "2020-01-01 10:00",
                            "updateTime", at(-30, 10, 0), "praisePercent", 98.5f, "studentNumber", 12800, "courseNumber", courses.size(),
                            "praiseNumber", 5260, "commentNumber", 5370));
        });
        m.put("trainer/coach/course/catalogue", r -> {
            JsonObject c = courseOf(r.i("audiototalId", -1));
            JsonArray list = new JsonArray();
            boolean grouped = c.has("chapters");
            int k = 1;
            for (JsonObject g : objs(arr(c, "groups"))) {
                JsonArray items = new JsonArray();
                for (JsonObject s : objs(arr(g, "items"))) items.add(chapterJson(s, c));
                if (!grouped) {
                    list.addAll(items);
                    continue;
                }
                list.add(o("audiototalId", i(c, "id"), "chapterName", s(g, "name"), "detailId", i(g, "id"), "pId", 0,
                        "sort", k, "num", String.valueOf(k++), "del", false, "status", "1", "creater", s(c, "teacher"),
                        "isEncrypt", 0, "isPreview", 1, "children", items));
            }
            return o("isEffective", true, "list", list);
        });
        m.put("trainer/coach/course/editTime", r -> {
            int detail = r.i("audiodetailId", -1);
            JsonObject s = section.get(detail);
            if (s == null) throw err("视频不存在");
            positions.put(me(r) + ":" + detail, Math.max(0, r.i("positionTime", 0)));
            positions.put("last:" + me(r) + ":" + i(s, "course"), detail);
            r.msg = "保存成功";
            return null;
        });
        m.put("trainer/camp/getVideoVoucher", r -> {
            int detail = r.i("detailId", -1);
            if (section.get(detail) == null) throw err("视频不存在");
            Integer pos = positions.get(me(r) + ":" + detail);
            return o("playAuth", "auth-" + CoachServer.md5(me(r) + ":" + detail + ":" + System.nanoTime()).substring(0, 24),
                    "videoId", "vid-" + detail, "location", pos == null ? 0 : pos);
        });
        m.put("trainer/camp/queryVideoList", r -> {
            int id = r.i("totalId", -1);
            JsonObject v = video.get(id);
            JsonObject c = courseOf(v != null ? i(v, "course") : id);
            JsonArray l = new JsonArray();
            for (JsonObject s : sectionsOf(c)) {
                int sec = i(s, "sec");
                l.add(o("totalId", i(c, "id"), "detailId", i(s, "detailId"), "detailName", s(s, "name"),
                        "materialUrl", s(s, "fileUrl", ""), "materialName", s(s, "fileName", ""), "coverUrl", s(c, "img"),
                        "videoId", "vid-" + i(s, "detailId"), "isEncrypt", 0, "duration", String.valueOf(sec),
                        "durationFormat", mmss(sec)));
            }
            return o("img", s(c, "img"), "totalCount", l.size(), "totalName", v != null ? s(v, "name") : s(c, "name"),
                    "studyType", r.i("studyType", 2), "downloadType", 0, "totalId", String.valueOf(id), "videoList", l);
        });

        // ---------------------------------------------------------- career plans
        m.put("app/notAuth/selectMatchingPost", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : arr(seed, "posts")) {
                l.add(o("postId", e.getAsJsonArray().get(0).getAsString(), "postName", e.getAsJsonArray().get(1).getAsString()));
            }
            return l;
        });
        m.put("trainer/camp/selectTitleList", r -> {
            JsonArray l = new JsonArray();
            l.add(o("title", arr(seed, "titles").get(0).getAsString(), "campId", "", "sourceType", ""));
            for (JsonObject c : myCamps(r, true)) l.add(o("title", s(c, "name"), "campId", String.valueOf(i(c, "campId")), "sourceType", "1"));
            return l;
        });
        m.put("trainer/camp/queryPlanningStatistics", r -> {
            String cid = r.s("campId");
            int k = r.i("isSuggestions", 0);
            return page(r, planning(me(r), cid == null || cid.isEmpty() ? null : cid).get(Math.max(0, Math.min(2, k))));
        });
        m.put("trainer/camp/selectConnectPageList", r -> {
            JsonObject t = tool.get(r.i("connectId", -1));
            if (t == null) throw err("教学工具不存在");
            String sign = r.s("sign", s(t, "sign"));
            boolean want = r.i("isComplete", 0) == 1;
            JsonObject camp = camp(i(t, "camp"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject mem : members(camp)) {
                JsonObject st = student.get(i(mem, "userId"));
                if (done(sign, i(t, "id"), st) == want) l.add(linkRow(st, sign, camp));
            }
            return page(r, l);
        });
        m.put("trainer/camp/connectPush", r -> {
            JsonObject t = tool.get(r.i("connectId", -1));
            if (t == null) throw err("教学工具不存在");
            int uid = r.i("userId", -1);
            JsonObject camp = camp(i(t, "camp"));
            int n = 0;
            for (JsonObject mem : members(camp)) {
                JsonObject st = student.get(i(mem, "userId"));
                if ((uid > 0 ? i(st, "userId") == uid : !done(s(t, "sign"), i(t, "id"), st))) {
                    reminders.add(o("kind", "connect", "connectId", i(t, "id"), "userId", i(st, "userId"), "coach", me(r), "time", now()));
                    n++;
                }
            }
            if (n == 0) throw err(uid > 0 ? "该学员不在本营" : "没有需要提醒的学员");
            r.msg = "提醒成功";
            return null;
        });
        m.put("trainer/camp/selectUserTarget", r -> careerBean(r.i("userId", -1)));
        m.put("trainer/camp/updateUserTarget", r -> {
            JsonObject c = careerOf(r.i("userId", -1));
            String who = s(r.coach, "realName", "");
            if (r.s("studySuggestions") != null) {
                c.addProperty("studySuggestions", r.s("studySuggestions").trim());
                c.addProperty("studyPlanner", who);
            } else if (r.s("developmentSuggestions") != null) {
                c.addProperty("developmentSuggestions", r.s("developmentSuggestions").trim());
                c.addProperty("planner", who);
            } else {
                throw err("请输入建议内容");
            }
            r.msg = "保存成功";
            return null;
        });
        m.put("trainer/camp/queryHrEvaluationResults", r -> nine(r.i("userId", -1), r.s("postMatchingId")));
        m.put("trainer/camp/findEvaluationResults", r -> nine(r.i("userId", -1), null));
        m.put("trainer/camp/findEqResult", r -> eq(r.i("userId", -1)));
        m.put("trainer/camp/findMajorLevelResult", r -> major(r.i("userId", -1), null));
        m.put("trainer/camp/findMajorLevelResultV2", r -> major(r.i("userId", -1), r.s("postMatchingId")));
        m.put("trainer/camp/queryGoodsStudyList", r -> {
            careerOf(r.i("userId", -1));
            JsonArray study = studyList(), goods = new JsonArray();
            for (int k = 0; k < Math.min(2, study.size()); k++) goods.add(study.get(k).deepCopy());
            return o("goodsList", goods, "studyList", study);
        });
        m.put("trainer/camp/selectRecommendList", r -> {
            careerOf(r.i("userId", -1));
            JsonArray l = new JsonArray();
            for (JsonObject c : camps) {
                if (i(c, "published") == 0 || i(c, "freedom") == 1) continue;
                l.add(o("campName", s(c, "name"), "campTypeName", "训练营", "totalCount", tasks(c).size(),
                        "campCoach", coachName(i(c, "coach")), "totalId", i(c, "campId"), "cTime", nz(s(c, "startTime")),
                        "studyType", 1, "type", 1, "status", 1, "content", s(c, "summary"), "title", s(c, "name")));
            }
            return o("campList", l, "studyList", studyList());
        });
    }

    private JsonObject template(CoachServer.Req r, int id) {
        for (JsonObject t : templates) if (i(t, "id") == id && i(t, "coach") == me(r)) return t;
        throw err("模板不存在");
    }

    private JsonObject campStats(CoachServer.Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject camp : myCamps(r, true)) {
            List<JsonObject> cs = subsOf("camp", i(camp, "campId"));
            int pending = 0;
            for (JsonObject s : cs) if (!corrected(s)) pending++;
            List<JsonObject> tks = tasks(camp);
            l.add(o("campId", i(camp, "campId"), "campName", s(camp, "name"), "state", state(camp),
                    "studentCount", members(camp).size(), "unCommentCount", pending, "cTime", nz(s(camp, "startTime")),
                    "campTaskId", tks.isEmpty() ? 0 : i(tks.get(0), "id", 0), "commitHomework", cs.size(),
                    "countHomework", members(camp).size() * openHws(camp).size(), "greatHomework", count(cs, true),
                    "cumulativeTime", "0", "duration", "0"));
        }
        return page(r, l);
    }

    private JsonObject taskOfStudent(CoachServer.Req r, boolean correctedOnly) {
        JsonObject t = task.get(r.i("campTaskId", -1));
        if (t == null) throw err("任务不存在");
        if (i(t, "parent") != 0) t = task.get(i(t, "parent"));
        JsonObject camp = camp(i(t, "camp"));
        int uid = r.i("userId", -1);
        JsonObject st = stu(uid);
        JsonArray list = new JsonArray(), children = new JsonArray();
        for (JsonObject h : objs(arr(t, "hw"))) {
            JsonObject s = subOf(i(h, "id"), uid);
            if (s != null && (!correctedOnly || corrected(s))) list.add(stuHw(h, s, uid));
        }
        for (JsonObject sb : objs(arr(t, "subs"))) {
            JsonArray sh = new JsonArray();
            for (JsonObject h : objs(arr(sb, "hw"))) {
                JsonObject s = subOf(i(h, "id"), uid);
                if (s != null && (!correctedOnly || corrected(s))) sh.add(stuHw(h, s, uid));
            }
            children.add(o("sort", i(sb, "sort", 1), "taskSortName", s(t, "name"), "childTaskSortName", s(sb, "name"), "homeworkList", sh));
        }
        return o("taskSortName", s(t, "name"), "campTaskId", i(t, "id"), "sort", i(t, "sort", 1),
                "campName", s(camp, "name"), "campStudentName", s(st, "name"), "childList", children, "list", list);
    }

    private List<JsonObject> remind(JsonObject h, String content, int coach) {
        List<JsonObject> l = new ArrayList<>();
        JsonObject camp = camp(i(h, "camp"));
        for (JsonObject mem : members(camp)) {
            int uid = i(mem, "userId");
            if (subOf(i(h, "id"), uid) != null) continue;
            reminders.add(o("kind", "homework", "homeworkId", i(h, "id"), "userId", uid, "coach", coach, "content", content, "time", now()));
            JsonObject st = student.get(uid);
            l.add(o("userId", uid, "campStudentName", s(st, "name"), "headImgUrl", s(st, "head"), "campId", i(camp, "campId"),
                    "homework_id", i(h, "id"), "homeworkName", s(h, "title"), "cumulativeTime", "0", "duration", "0"));
        }
        return l;
    }

    private List<JsonObject> freedomList(CoachServer.Req r, int type) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject f : freedom) {
            int st = i(f, "state");
            if (type == 0 ? st == 0 : st == type && i(f, "coach") == me(r)) l.add(freedomJson(f, me(r)));
        }
        l.sort(Comparator.comparing((JsonObject x) -> i(x, "neglect")).thenComparing(
                Comparator.comparing((JsonObject x) -> s(x, "createTime", "")).reversed()));
        return l;
    }

    private Object addHomework(CoachServer.Req r, boolean freedomOrder) {
        JsonObject h = obj(r.body, "homework");
        if (h == null) throw err("作业信息缺失");
        JsonObject s = subById(i(h, "campHomeworkId", -1));
        int great = i(h, "homeworkIsGreat", -1);
        if (great < 0 || great > 3) throw err("请选择教练建议");
        double score = d(h, "campHomeworkScore", 0);
        if (score <= 0) throw err("请给学员评分");
        JsonObject f = null;
        for (JsonObject x : freedom) if (i(x, "sub") == i(s, "id")) f = x;
        if (freedomOrder) {
            if (f == null) throw err("该作业不是抢单任务");
            if (i(f, "coach") != me(r)) throw err("该订单已被其他教练抢走了哦~");
        }
        JsonArray groups = new JsonArray();
        for (JsonObject g : objs(arr(r.body, "list"))) {
            JsonArray kids = new JsonArray();
            for (JsonObject v : objs(arr(g, "childList"))) {
                JsonObject c = voice(v);
                if (i(c, "type") == 1 && s(c, "comments", "").trim().isEmpty()) continue;
                if (i(c, "id") <= 0) c.addProperty("id", seq++);
                looseVoices.remove(i(c, "id"));
                if (s(c, "createTime") == null) c.addProperty("createTime", now());
                c.addProperty("homeworkId", i(s, "id"));
                c.addProperty("campId", i(s, "camp"));
                kids.add(c);
            }
            if (kids.size() == 0) continue;
            int gid = i(g, "id");
            groups.add(o("id", gid > 0 ? gid : seq++, "campId", i(s, "camp"), "childList", kids));
        }
        correct(s, me(r), great, score, groups, now());
        if (f != null && i(f, "coach") == me(r)) {
            f.addProperty("state", 2);
            f.addProperty("isAgain", 0);
        }
        r.msg = "批改完成";
        return null;
    }
}
