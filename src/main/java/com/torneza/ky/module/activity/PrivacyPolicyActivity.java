/*
 * Displays a fixed Chinese-language privacy policy on its own screen, built on RxBaseActivity.
 * onCreate binds the layout's views through ButterKnife, initViews fills the content TextView with
 * the policy as one literal string, and the back button closes the screen. The layout comes from
 * getLayoutId, and initToolBar and initViews are overridden hooks of the base class. initViews
 * dereferences tvContent, so whatever calls it must do so only after ButterKnife.bind has run in
 * onCreate.
 */
package com.torneza.ky.module.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torneza.ky.R;
import com.torneza.ky.base.RxBaseActivity;

/**
 * Holds no state of its own beyond the bound views; the policy text lives entirely in code, so
 * changing the wording means changing and rebuilding this class rather than editing a resource.
 */
public class PrivacyPolicyActivity extends RxBaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.tool_bar)
    RelativeLayout toolBar;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * super.onCreate must come before the binding, because ButterKnife.bind(this) looks the views
     * up in the activity's window and so needs the content view already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These bindings are required ones, so if the inflated layout lacks one of the four ids,
        // bind throws instead of leaving that field null.
        ButterKnife.bind(this);
    }

    /**
     * Sets nothing, so the toolbar, its title text and its back button appear exactly as the
     * layout declares them.
     */
    @Override
    public void initToolBar() {

    }

    /**
     * Ignores the bundle, so the text does not depend on saved state or intent extras; it is
     * identical on every creation, including after a configuration change re-creates the activity.
     */
    @Override
    public void initViews(Bundle bundle) {

        tvContent.setText(
                "【示例公司】" +
                        "（以下简称“我们”）深知个人信息对您的重要性，并会尽全力保护您的个人信息安全可靠。我们致力于维持您对我们的信任，恪守以下原则，保护您的个人信息：权责一致原则、目的明确原则、选择同意原则、" +
                        "最少够用原则、确保安全原则、主体参与原则、公开透明原则等。同时，我们承诺，我们将按业界成熟的安全标准，采取相应的安全保护措施来保护您的个人信息。" +
                        "\n" +
                        "请在使用我们的产品（或服务）前，仔细阅读并了解本《隐私权政策》。" +
                        "\n" +
                        "一、我们如何收集和使用您的个人信息" +
                        "\n" +
                        "个人信息是指以电子或者其他方式记录的能够单独或者与其他信息结合识别特定自然人身份或者反映特定自然人活动情况的各种信息。" +
                        "\n" +
                        "我们仅会出于本政策所述的以下目的，收集和使用您的个人信息：" +
                        "\n" +
                        "(一)注册成为用户" +
                        "\n" +
                        "1、业务功能一：注册成为用户" +
                        "\n" +
                        "为完成创建账号，您需提供以下信息：手机号、短信验证码" +
                        "\n" +
                        "您提供的上述信息，将在您使用本服务期间持续授权我们使用。在您注销账号时，我们将停止使用并删除上述信息。" +
                        "\n" +
                        "上述信息将存储于中华人民共和国境内。如需跨境传输，我们将会单独征得您的授权同意。" +
                        "\n" +
                        "（二）开展内部数据分析和研究，第三方SDK统计服务，改善我们的产品或服务" +
                        "\n" +
                        "我们收集数据是根据您与我们的互动和您所做出的选择，包括您的隐私设置以及您使用的产品和功能。我们收集的数据可能包括SDK/API/JS代码版本、浏览器、互联网服务提供商、IP地址、平台、时间戳、应用标识符、应用程序版本、应用分发渠道、独立设备标识符、网卡（MAC）地址、设备型号、终端制造厂商、终端设备操作系统版本、会话启动/停止时间、时区和网络状态等。" +
                        "\n" +
                        "当我们要将信息用于本策略未载明的其它用途时，会事先征求您的同意。" +
                        "\n" +
                        "当我们要将基于特定目的收集而来的信息用于其他目的时，会事先征求您的同意。" +
                        "\n" +
                        "二、我们如何使用 Cookie 和同类技术" +
                        "\n" +
                        "（一）Cookie" +
                        "\n" +
                        "为确保网站正常运转，我们会在您的计算机或移动设备上存储名为 Cookie的小数据文件。Cookie 通常包含标识符、站点名称以及一些号码和字符。借助于Cookie，网站能够存储您的偏好或购物篮内的商品等数据。" +
                        "\n" +
                        "三、我们如何存储、共享、转让、公开披露您的个人信息" +
                        "\n" +
                        "（一）存储" +
                        "\n" +
                        "上述信息将存储在中华人民共和国境内。" +
                        "\n" +
                        "（二）共享" +
                        "\n" +
                        "我们不会向其他任何公司、组织和个人分享您的个人信息，但以下情况除外：" +
                        "\n" +
                        "1、在获取明确同意的情况下共享：获得您的明确同意后，我们会与其他方共享您的个人信息。" +
                        "\n" +
                        "2、我们可能会根据法律法规规定，或按政府主管部门的强制性要求，对外共享您的个人信息。" +
                        "\n" +
                        "（三）转让" +
                        "\n" +
                        "我们不会将您的个人信息转让给任何公司、组织和个人。" +
                        "\n" +
                        "（四）公开披露" +
                        "\n" +
                        "我们仅会在以下情况下，公开披露您的个人信息：" +
                        "\n" +
                        "1、获得您明确同意后；" +
                        "\n" +
                        "2、基于法律的披露：在法律、法律程序、诉讼或政府主管部门强制性要求的情况下，我们可能会公开披露您的个人信息。" +
                        "\n" +
                        "四、我们如何保护您的个人信息" +
                        "\n" +
                        "（一）我们已使用符合业界标准的安全防护措施保护您提供的个人信息，防止数据遭到未经授权访问、公开披露、使用、修改、损坏或丢失。我们会采取一切合理可行的措施，保护您的个人信息。例如，在您的浏览器与“服务”之间交换数据（如信用卡信息）时受 SSL加密保护；我们同时对我们网站提供 https 安全浏览方式；我们会使用加密技术确保数据的保密性；我们会使用受信赖的保护机制防止数据遭到恶意攻击；我们会部署访问控制机制，确保只有授权人员才可访问个人信息；以及我们会举办安全和隐私保护培训课程，加强员工对于保护个人信息重要性的认识。" +
                        "\n" +
                        "（二）我们会采取一切合理可行的措施，确保未收集无关的个人信息。我们只会在达成本政策所述目的所需的期限内保留您的个人信息，除非需要延长保留期或受到法律的允许。" +
                        "\n" +
                        "（三）互联网并非绝对安全的环境，而且电子邮件、即时通讯、及与其他我们用户的交流方式并未加密，我们强烈建议您不要通过此类方式发送个人信息。请使用复杂密码，协助我们保证您的账号安全。" +
                        "\n" +
                        "（四）互联网环境并非百分之百安全，我们将尽力确保或担保您发送给我们的任何信息的安全性。如果我们的物理、技术、或管理防护设施遭到破坏，导致信息被非授权访问、公开披露、篡改、或毁坏，导致您的合法权益受损，我们将承担相应的法律责任。" +
                        "\n" +
                        "（五）在不幸发生个人信息安全事件后，我们将按照法律法规的要求，及时向您告知：安全事件的基本情况和可能的影响、我们已采取或将要采取的处置措施、您可自主防范和降低风险的建议、对您的补救措施等。我们将及时将事件相关情况以邮件、信函、电话、推送通知等方式告知您，难以逐一告知个人信息主体时，我们会采取合理、有效的方式发布公告。" +
                        "\n" +
                        "同时，我们还将按照监管部门要求，主动上报个人信息安全事件的处置情况。" +
                        "\n" +
                        "五、您的权利" +
                        "\n" +
                        "按照中国相关的法律、法规、标准，以及其他国家、地区的通行做法，我们保障您对自己的个人信息行使以下权利：" +
                        "\n" +
                        "（一）访问您的个人信息" +
                        "\n" +
                        "您有权访问您的个人信息，法律法规规定的例外情况除外。如果您想行使数据访问权，可以通过以下方式自行访问：" +
                        "\n" +
                        "账户信息——如果您希望访问或编辑您的账户中的个人资料信息和支付信息、更改您的密码、添加安全信息或关闭您的账户等。" +
                        "\n" +
                        "搜索信息——您可以在示例APP中访问或清除您的搜索历史记录、查看和修改兴趣以及管理其他数据。" +
                        "\n" +
                        "对于您在使用我们的产品或服务过程中产生的其他个人信息，只要我们不需要过多投入，我们会向您提供。如果您想行使数据访问权，请联系客服人员。" +
                        "\n" +
                        "（二）更正您的个人信息" +
                        "\n" +
                        "当您发现我们处理的关于您的个人信息有错误时，您有权要求我们做出更正。如果您无法通过示例产品公示的自助方式更正这些个人信息，您可以联系客服人员。我们将在30天内回复您的更正请求。" +
                        "\n" +
                        "（三）删除您的个人信息" +
                        "\n" +
                        "在以下情形中，您可以向我们提出删除个人信息的请求：" +
                        "\n" +
                        "1、如果我们处理个人信息的行为违反法律法规；" +
                        "\n" +
                        "2、如果我们收集、使用您的个人信息，却未征得您的同意；" +
                        "\n" +
                        "3、如果我们处理个人信息的行为违反了与您的约定；" +
                        "\n" +
                        "4、如果您不再使用我们的产品或服务，或您注销了账号；" +
                        "\n" +
                        "5、如果我们不再为您提供产品或服务。" +
                        "\n" +
                        "若我们决定响应您的删除请求，我们还将同时通知从我们获得您的个人信息的实体，要求" +
                        "\n" +
                        "及时删除，除非法律法规另有规定，或这些实体获得您的独立授权。" +
                        "\n" +
                        "当您从我们的服务中删除信息后，我们可能不会立即备份系统中删除相应的信息，但会在备份更新时删除这些信息。" +
                        "\n" +
                        "（五）个人信息主体注销账户\u00a0" +
                        "\n" +
                        "您可注销此前注册的账户，请联系客服人员确认后操作。" +
                        "\n" +
                        "在注销账户之后，我们将停止为您提供产品或服务，并依据您的要求，删除您的个人信息，法律法规另有规定的除外。" +
                        "\n" +
                        "在以下情形中，按照法律法规要求，我们将无法响应您的请求：" +
                        "\n" +
                        "1、与国家安全、国防安全有关的；" +
                        "\n" +
                        "2、与公共安全、公共卫生、重大公共利益有关的；" +
                        "\n" +
                        "3、与犯罪侦查、起诉和审判等有关的；" +
                        "\n" +
                        "4、有充分证据表明您存在主观恶意或滥用权利的；" +
                        "\n" +
                        "5、响应您的请求将导致您或其他个人、组织的合法权益受到严重损害的；" +
                        "\n" +
                        "6、法律、法规等强制性规定的其他要求。" +
                        "\n" +
                        "六、本隐私权政策如何更新" +
                        "\n" +
                        "我们可能适时会对本隐私权政策进行调整或变更，本隐私权政策的任何更新将以标注更新时间的方式公布在我们的网站、APP上，除法律法规或监管规定另有强制性规定外，经调整或变更的内容一经通知或公布后的7日后生效。如您在隐私权政策调整或变更后继续使用我们提供的任一服务或访问我们相关网站的，我们相信这代表您已充分阅读、理解并接受修改后的隐私权政策并受其约束。" +
                        "\n" +
                        "七、如何联系我们" +
                        "\n" +
                        "如果您对本隐私政策有任何疑问、意见或建议，通过以下方式与我们联系：" +
                        "\n" +
                        "邮箱：【service@company.example】\u00a0" +
                        "\n" +
                        "一般情况下，我们将在三十天内回复。"
        );

    }

    /**
     * ButterKnife wires this handler to the back_btn view during bind, so it only responds once
     * onCreate has run.
     */
    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        // finish() closes only this activity, with no result set; the back stack then shows the
        // screen beneath it, just as the system back key would.
        this.finish();
    }

    /**
     * The returned layout must contain the ids title, back_btn, tool_bar and tv_content, since
     * every bound field and the click handler resolve against it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_privacy_policy;
    }
}
